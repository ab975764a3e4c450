/*
 * Shows the settings screen: it binds each row to a screen it opens, shows the stored user name,
 * photo and plan tier from the PowerPreference default file, and handles logout. Logout runs from
 * a confirmation dialog to postLogout, which sends an asynchronous Retrofit call. On HTTP 200 that
 * call clears preferences, stops the location service, deletes every Realm object and moves to the
 * ad screen or the login screen. The Realm instance opened in onCreate is shared with that
 * callback and closed in onDestroy, so the deletion depends on the activity still being alive when
 * the response arrives.
 */
package com.dornevo.bodycam.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.LocationUpdateService;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.plan.ChangePlanActivity;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.PstLogoutModelclass;
import com.preference.PowerPreference;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.ExecutorService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends AppCompatActivity {
    RelativeLayout website;
    RelativeLayout contact_req;
    RelativeLayout manage_access;
    RelativeLayout profile;
    RelativeLayout syncSettings;
    TextView name;
    RelativeLayout opportunity;
    RelativeLayout manageGroupsLayout;
    String role;
    TextView cameraactiv;
    /**
     * Spinner shown while the logout request is in flight; closed in either Retrofit callback.
     */
    SimpleArcDialog mDialog;
    /**
     * Default Realm instance opened in onCreate and released in onDestroy; postLogout uses it to
     * wipe all stored objects.
     */
    Realm mRealm;
    TextView Lightactiv;
    RelativeLayout changePassLayout;
    CircleImageView imageview5;
    TextView invitationCodeTv;
    TextView currentPlan;
    TextView subsPlans;
    TextView logoutTv;
    RelativeLayout about;
    RelativeLayout feedback;
    RelativeLayout subsPlansLayout;
    RelativeLayout subsPlansLayout1;
    RelativeLayout lcalogin;
    TextView currentplantxt;
    TextView UpgradePlanActivityTv;
    private ExecutorService executorService;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_settings);

        // Realm must be initialised before the default configuration is set and before
        // getDefaultInstance is called.
        Realm.init(getApplicationContext());

        // deleteRealmIfMigrationNeeded means a schemaVersion change wipes the local database
        // instead of migrating it. allowWritesOnUiThread is needed because the logout deletion
        // runs inside a Retrofit callback, which Android delivers on the main thread.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().allowWritesOnUiThread(true).schemaVersion(Variables.SchemaVersion).deleteRealmIfMigrationNeeded().name("myrealm.realm").build());
        mRealm = Realm.getDefaultInstance();
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        // Neither an outside touch nor back closes the spinner, so only the request callbacks end
        // it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        setSupportActionBar((Toolbar) findViewById(R.id.main_toolbar));

        website = findViewById(R.id.website);
        contact_req = findViewById(R.id.contact_req);
        manage_access = findViewById(R.id.manage_access);
        profile = findViewById(R.id.profile);
        syncSettings = findViewById(R.id.syncSettings);
        name = findViewById(R.id.name);
        opportunity = findViewById(R.id.opportunity);
        role = PowerPreference.getDefaultFile().getString("role");
        about = findViewById(R.id.about);
        logoutTv = findViewById(R.id.logoutTv);
        Lightactiv = findViewById(R.id.LightActivity);
        cameraactiv = findViewById(R.id.cameraactiv);
        invitationCodeTv = findViewById(R.id.invitationCodeTv);
        currentPlan = findViewById(R.id.currentPlan);
        subsPlans = findViewById(R.id.subsPlans);
        subsPlansLayout = findViewById(R.id.subsPlansLayout);
        subsPlansLayout1 = findViewById(R.id.subsPlansLayout1);
        lcalogin = findViewById(R.id.lcalogin);
        currentplantxt = findViewById(R.id.currentplantxt);
        UpgradePlanActivityTv = findViewById(R.id.UpgradePlanActivitytv);
        feedback = findViewById(R.id.feedback);
        changePassLayout = findViewById(R.id.changePassLayout);
        manageGroupsLayout = findViewById(R.id.manageGroupsLayout);


        // Enterprise takes precedence over Pro: with both flags true the label reads "Enterprise",
        // and with neither set (both default to false) it reads "Basic".
        if (PowerPreference.getDefaultFile().getBoolean("hasEnterprise", false)) {
            currentplantxt.setText("Enterprise");
        } else if (PowerPreference.getDefaultFile().getBoolean("hasPro", false)) {
            currentplantxt.setText("Professional");
        } else {
            currentplantxt.setText("Basic");
        }


        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), FeedbackActivity.class));

            }
        });


        contact_req.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), AddRequestsActivity.class)));

        manage_access.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), SharingAccessibilityActivity.class)));

        // The row only reacts for users without the enterprise flag; for enterprise users a click
        // does nothing here.
        lcalogin.setOnClickListener(view -> {
            if (!PowerPreference.getDefaultFile().getBoolean("hasEnterprise", false)) {
                showDialogToRequireEnterprise();
            }
        });

        syncSettings.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), SyncSettingsActivity.class)));

        UpgradePlanActivityTv.setOnClickListener(view -> {
        });

        // The "plan" extra is passed as the string "0" here and "1" from the second plan row, so
        // ChangePlanActivity can tell which row opened it.
        subsPlansLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), ChangePlanActivity.class);
            intent.putExtra("plan", "0");
            startActivity(intent);

        });

        changePassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ChangePasswordActivity.class));
            }
        });

        subsPlansLayout1.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), ChangePlanActivity.class);
            intent.putExtra("plan", "1");
            startActivity(intent);

        });

        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.product.example"));
                startActivity(intent);
            }
        });

        manageGroupsLayout.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), ManageGroupsActivity.class)));

        opportunity.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("title", "opportunities");
            intent.putExtra("link", " https://www.company.example/opportunities/");
            startActivity(intent);

        });

        imageview5 = findViewById(R.id.imageview5);
        // The name label is replaced only when the stored first name is not the empty string; the
        // last name is appended after a single space.
        if (!PowerPreference.getDefaultFile().getString("userfname").equals("")) {
            name.setText(PowerPreference.getDefaultFile().getString("userfname") + " " + PowerPreference.getDefaultFile().getString("userlname"));
        }

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
            }
        });

        logoutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logout is never sent straight from the tap; it needs the positive button. The
                // negative button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(SettingsActivity.this)
                        .setTitle("Are you sure")
                        .setMessage("User data will be deleted")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                postLogout();

                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
            }
        });


    }

    private void showDialogToRequireEnterprise() {

    }


    @Override
    public void onResume() {

        // onResume runs on every return to this screen, so the photo and name reload each time.
        // The image is loaded only when the stored value is non-null and non-empty, and the
        // placeholder drawable shows until Picasso finishes.
        if (PowerPreference.getDefaultFile().getString("userimage") != null && !PowerPreference.getDefaultFile().getString("userimage").isEmpty()) {
            Picasso.get().load(PowerPreference.getDefaultFile().getString("userimage"))
                    .placeholder(R.drawable.user_image)
                    .into(imageview5);
        }
        if (!PowerPreference.getDefaultFile().getString("userfname").equals("")) {
            name.setText(PowerPreference.getDefaultFile().getString("userfname") + " " + PowerPreference.getDefaultFile().getString("userlname"));
        }
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Balances the getDefaultInstance call from onCreate so the Realm instance is released.
        mRealm.close();
        super.onDestroy();
    }


    /**
     * The public signature with a single View parameter is the one an android:onClick layout
     * attribute needs; it simply closes this screen.
     */
    public void gobackButton(View view) {
        finish();


    }


    private void postLogout() {
        // The device id and the stored token identify the session that the server ends.
        String deviceId = CommonUtilities.getDeviceID(SettingsActivity.this);
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(SettingsActivity.this).create(ApiInterface.class);
        Call<PstLogoutModelclass> call = apiInterface.postLogout(PowerPreference.getDefaultFile().getString("token"), deviceId);
        call.enqueue(new Callback<PstLogoutModelclass>() {
            @Override
            public void onResponse(Call<PstLogoutModelclass> call, Response<PstLogoutModelclass> response) {

                int code = response.code();
                // A 401 or 403 reports an expired token to the application, but execution
                // continues: the later 200 check then fails, so the "Couldn't logout" toast also
                // appears.
                if (code == 401 || code == 403) {
                    ((NovoTraxApplication) getApplication()).tokenExpired();

                }

                PstLogoutModelclass pstLogoutModelclass = response.body();
                Log.d("TAG", "onResponse: pstLogoutModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                mDialog.dismiss();

                if (response.code() == 200) {
                    Toast.makeText(getApplicationContext(), "" + pstLogoutModelclass.message, Toast.LENGTH_SHORT).show();
                    // The ad logout list is read before the preference clears below, so its value
                    // is held in a local variable for choosing the next screen.
                    String adLogoutList = PowerPreference.getFileByName("adlogout").getString("list");
                    PowerPreference.clearAllData();
                    PowerPreference.getDefaultFile().clear();
                    stopService(new Intent(getApplicationContext(), LocationUpdateService.class));

                    // Realm only allows deletions inside a write transaction, so deleteAll is
                    // wrapped in begin and commit.
                    mRealm.beginTransaction();
                    mRealm.deleteAll();
                    mRealm.commitTransaction();

                    Intent intent1;
                    // Both Java null and the literal text "null" count as no list, which leads to
                    // the login screen. Any other stored value opens the ad screen with type
                    // "login".
                    if (adLogoutList != null && !adLogoutList.equalsIgnoreCase("null")) {

                        intent1 = new Intent(getApplicationContext(), AddScreenActivity.class);
                        intent1.putExtra("type", "login");
                    } else {
                        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                        // LoginActivity in the task instead of stacking a new one on top.
                        intent1 = new Intent(getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    }
                    startActivity(intent1);

                    // Finishing removes settings from the back stack, so back cannot return to it
                    // after logout.
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), "Couldn't logout.. Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PstLogoutModelclass> call, Throwable t) {
                // Network or conversion failures land here; the toast shows the throwable's
                // toString, and local data is left untouched.
                Toast.makeText(getApplicationContext(), "Error1 " + t, Toast.LENGTH_SHORT).show();
                mDialog.hide();

            }
        });
    }
}
