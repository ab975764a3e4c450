/*
 * Lets the user give a recorded video project a title and description, saves them to the local
 * Realm database and returns to MainActivity. onCreate finds the project through the "id" intent
 * extra and fills the form with its stored title and description. The start button, the toolbar's
 * up arrow, the back key and gobackButton all end in saveDataOffLine, but only the button and the
 * arrow check that the title is not blank. After saving, when a connection and free storage are
 * both present, it looks for a pro project that is not yet synced and starts the upload service if
 * it finds one.
 */
package com.dornevo.bodycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.Service.FileUploadService;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.helper.AdSingleTon;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.FindRealmObject;
import com.dornevo.bodycam.helper.Variables;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Objects;

import okhttp3.MultipartBody;

public class ProjectDetailsActivity extends AppCompatActivity {
    VideoProject videoProject;
    TextInputEditText name, desc;
    SwitchCompat switchSync;
    Button btn_start;
    String projectID, streamType, primaryid, startAddress;
    Realm mRealm;
    Boolean syncFilag = false;
    MultipartBody.Part bodyMedia = null, bodyLocation = null;
    TextInputEditText textInputEditText;
    RelativeLayout showifpaid;
    TextView showiffree;
    private AppCompatActivity mActivity;
    private AdSingleTon adSingleTon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_project_details);
        mActivity = this;
        adSingleTon = AdSingleTon.getInstance(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The up arrow goes through the start button so that the blank-title check runs first.
        // btn_start is read when the arrow is clicked, after it has been assigned below.
        toolbar.setNavigationOnClickListener(v -> btn_start.performClick());


        Realm.init(getApplicationContext());
        // Uses the file myrealm.realm with writes allowed on the UI thread. A change of schema
        // version deletes and recreates the file instead of migrating it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().allowWritesOnUiThread(true).schemaVersion(Variables.SchemaVersion).deleteRealmIfMigrationNeeded().name("myrealm.realm").build());
        mRealm = Realm.getDefaultInstance();
        btn_start = findViewById(R.id.btn_start);
        showifpaid = findViewById(R.id.showifpaid);
        showiffree = findViewById(R.id.showiffree);
        name = findViewById(R.id.name);
        desc = findViewById(R.id.desc);
        switchSync = findViewById(R.id.switchSync);

        // Removes StrictMode's disk and network checks for the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Intent i = getIntent();
        if (i != null) {
            primaryid = i.getStringExtra("id");
            projectID = i.getStringExtra("projectID");
            streamType = i.getStringExtra("streamType");
            startAddress = i.getStringExtra("startAddress");
            // This local variable shadows the field. The field is looked up again in
            // saveDataOffLine.
            VideoProject videoProject = FindRealmObject.byKey(mRealm, VideoProject.class, primaryid);
            if (videoProject.getTitle()!=null){
                name.setText(videoProject.getTitle());
            }
            desc.setText(videoProject.getDesc());
        }
        // The free-user notice is always hidden on this screen.
        showiffree.setVisibility(View.GONE);

        switchSync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                syncFilag = isChecked;
            }
        });

        btn_start.setOnClickListener(view -> {
            // The title is trimmed before the check, so a title of only spaces counts as empty.
            if (name.getText().toString().trim().equals("")) {
                name.setError("please enter tittle");
                return;
            } else {
                saveDataOffLine();
            }

        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a view has focus hides the soft keyboard, and the event is then
        // dispatched as usual.
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closes the instance opened in onCreate, or the one reopened in saveDataOffLine.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        super.onDestroy();
    }

    private void saveDataOffLine() {
        // Realm rejects beginning a transaction while one is already open, so an open transaction
        // is reused. The commit below ends it either way.
        if (!mRealm.isInTransaction()) {
            mRealm.beginTransaction();
        }

        videoProject = FindRealmObject.byKey(mRealm, VideoProject.class, primaryid);
        // Name and title both get the same trimmed text from the title field.
        videoProject.setName(name.getText().toString().trim());
        videoProject.setTitle(name.getText().toString().trim());
        videoProject.setDesc(desc.getText().toString().trim());

        mRealm.commitTransaction();

        if (InternetConnection.checkConnection(this)) {
            if (new CommonUtilities().isStorageAvailable()) {
                // Re-applies the same configuration, then closes mRealm and replaces it with a
                // fresh default instance before the query.
                Realm.init(getApplicationContext());
                Realm.setDefaultConfiguration(new RealmConfiguration.Builder().allowWritesOnUiThread(true).schemaVersion(Variables.SchemaVersion).deleteRealmIfMigrationNeeded().name("myrealm.realm").build());
                mRealm.close();
                mRealm = Realm.getDefaultInstance();
                // Takes any single project with isSynced false and isPro true. The upload service
                // is started only if at least one exists.
                VideoProject videoProject = mRealm.where(VideoProject.class).equalTo("isSynced", false).equalTo("isPro", true).findFirst();
                if (videoProject != null)
                    FileUploadService.startUpload(mActivity);
            }
        }

        // CLEAR_TOP returns to an existing MainActivity in the task and removes the activities
        // above it. The intent carries "from" set to "task".
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("from", "task");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void gobackButton(View view) {
        saveDataOffLine();
    }

    @Override
    public void onBackPressed() {
        // This path saves without the blank-title check. saveDataOffLine has already started
        // MainActivity and called finish before the default back handling runs.
        saveDataOffLine();
        super.onBackPressed();
    }
}
