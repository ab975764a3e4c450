/*
 * Shows the about screen: the app version from the package manager, a plan label read from default
 * preferences, and links to licenses, the website, terms and privacy pages. The terms and privacy
 * pages open in WebViewActivity only after a connection check passes. Account deletion is a chain:
 * showWarningDialog leads to showDeleteDialog, which collects a password and calls deleteAccount
 * to post it with the stored token through Retrofit. On a success status the callback stops
 * running services, wipes preferences and the whole Realm database, then moves on to an ad screen
 * or MainActivity. The progressBar field is set by showDeleteDialog and used by deleteAccount, so
 * that dialog must be built first.
 */
package com.dornevo.bodycam.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.FileUploadService;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.Service.LocationUpdateService;
import com.dornevo.bodycam.customclasses.EmergencyCallWidgetService;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.ResponseDefault;
import com.preference.PowerPreference;

import io.realm.Realm;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutActivity extends AppCompatActivity {

    /**
     * Holds this activity so the Retrofit callback and toasts can reach it as a context.
     */
    private AppCompatActivity mActivity;
    /**
     * Realm instance taken from the application object; deleteAccount empties it completely on
     * success.
     */
    private Realm mRealm;

    TextView termsConditiontv, privacyPolicy;
    TextView versiontxt, currentplantxt;
    LinearLayout adForProLinear;
    RelativeLayout website;
    TextView openSourceLic;
    private ConstraintLayout container;
    Button buttonTwo;
    private Button btnDeleteAccount;
    /**
     * Bound to the bar inside the current delete dialog by showDeleteDialog; stays null until that
     * dialog has been built once.
     */
    private ProgressBar progressBar;
    /**
     * Created in onCreate and reused by onStart to draw the floating overlays into container.
     */
    private DrawFloatingCommon drawFloatingCommon;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default night mode is process-wide, so this forces light mode for every activity,
        // and it is set before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_about);
        
        mActivity = this;

        Toolbar mToolBar = findViewById(R.id.myTool);
        setSupportActionBar(mToolBar);
        final ActionBar ab = getSupportActionBar();
        // Throws NullPointerException if no support action bar was installed by the line above.
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);

        // Tapping the toolbar's navigation icon simply closes this screen.
        mToolBar.setNavigationOnClickListener(v -> finish());
        mRealm = ((NovoTraxApplication) getApplicationContext()).mRealm;
        drawFloatingCommon = new DrawFloatingCommon();

        versiontxt = findViewById(R.id.versiontxt);
        termsConditiontv = (TextView) findViewById(R.id.termsConditiontv);
        privacyPolicy = (TextView) findViewById(R.id.privacyPolicy);
        currentplantxt = findViewById(R.id.currentplantxt);
        adForProLinear = findViewById(R.id.adForProLinear);
        website = findViewById(R.id.website);
        buttonTwo = findViewById(R.id.buttonTwo);
        openSourceLic = findViewById(R.id.openSourceLic);
        container = findViewById(R.id.container);
        btnDeleteAccount = findViewById(R.id.btnDeleteAccount);

        // Enterprise is checked first, so if both flags are true the label reads Enterprise and
        // the pro banner is hidden; the banner shows only for the Professional tier.
        if (PowerPreference.getDefaultFile().getBoolean("hasEnterprise", false)) {
            currentplantxt.setText("Enterprise");
            adForProLinear.setVisibility(View.GONE);
        } else if (PowerPreference.getDefaultFile().getBoolean("hasPro", false)) {
            currentplantxt.setText("Professional");
            adForProLinear.setVisibility(View.VISIBLE);
        } else {
            currentplantxt.setText("Basic");
            adForProLinear.setVisibility(View.GONE);
        }

        openSourceLic.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), com.google.android.gms.oss.licenses.OssLicensesMenuActivity.class);
            startActivity(intent);
        });

        website.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor-site.example"));
            startActivity(intent);
        });

        btnDeleteAccount.setOnClickListener(v -> {
            showWarningDialog();
        });

        termsConditiontv.setOnClickListener(v -> {
            // Connectivity is checked at click time; when offline, the Utils dialog is shown and
            // no page is opened.
            boolean isNetConnected = InternetConnection.checkConnection(this);
            if (!isNetConnected) {
                new Utils().dialogInternetConnection(this);
            } else {
                // The page title and the URL from string resources travel to WebViewActivity as
                // the extras "title" and "link".
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", "Terms of Service");
                intent.putExtra("link", getString(R.string.term_and_condition_link));
                startActivity(intent);
            }
        });

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same connectivity gate as the terms link, using the outer activity as context
                // because this listener is an anonymous class.
                boolean isNetConnected = InternetConnection.checkConnection(AboutActivity.this);
                if (!isNetConnected) {
                    new Utils().dialogInternetConnection(AboutActivity.this);
                } else {
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("title", "Privacy policy");
                    intent.putExtra("link", getString(R.string.privacy_policy_link));
                    startActivity(intent);
                }
            }
        });

        PackageManager manager = getApplication().getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up this app's own package with no extra flags; if the lookup fails, the stack
            // trace is printed and the version text keeps its layout default.
            info = manager.getPackageInfo(getApplication().getPackageName(), 0);
            String version = info.versionName;
            versiontxt.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible. The third argument is true for a new helper;
        // otherwise it is the negation of checkIsInit, so it is true when the helper reports the
        // call overlay as not yet initialised.
        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(this, container, true);
        } else {
            drawFloatingCommon.showCallMeFloating(this, container, !drawFloatingCommon.checkIsInit());
        }

        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(this, container, true);
        } else {
            // Same pattern for the watch overlay, using its own init check.
            drawFloatingCommon.showWatchMeFloating(this, container, !drawFloatingCommon.checkWatchMeIsInit());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item starts MainActivity before finishing, and returning true marks the item as
        // handled; any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * First step of deletion: Cancel only dismisses, while Delete dismisses this warning and opens
     * the password dialog.
     */
    public void showWarningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog supplies the container once setView is
        // called.
        @SuppressLint("InflateParams") View viewError = getLayoutInflater().inflate(R.layout.dialog_warning_delete_account, null);
        builder.setView(viewError);
        AlertDialog dialog = builder.create();

        viewError.findViewById(R.id.btnCancel).setOnClickListener(v1 -> dialog.dismiss());
        viewError.findViewById(R.id.btnDelete).setOnClickListener(v1 -> {
            dialog.dismiss();
            showDeleteDialog();
        });
        dialog.show();
    }

    /**
     * Second step: each call builds a fresh dialog and repoints the shared progressBar field at
     * its bar, which stays hidden until a request starts.
     */
    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View viewError = getLayoutInflater().inflate(R.layout.dialog_delete_account, null);
        builder.setView(viewError);
        TextInputEditText edtPassword = viewError.findViewById(R.id.edtPassword);
        AlertDialog dialog = builder.create();
        progressBar = viewError.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        viewError.findViewById(R.id.btnCancel).setOnClickListener(v1 -> dialog.dismiss());
        viewError.findViewById(R.id.btnDelete).setOnClickListener(v1 -> {
            String password = edtPassword.getText().toString();
            // An empty field shows a toast, sends nothing and leaves the dialog open; a password
            // of only spaces counts as non-empty and is sent.
            if (!password.isEmpty()) {
                deleteAccount(password, dialog);
            } else {
                Toast.makeText(mActivity, "Please enter password", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Shows the progress bar and sends a JSON body of the form {"password": value}, passing the
     * saved "token" preference as the first argument of the API call.
     */
    private void deleteAccount(String password, AlertDialog dialog) {
        progressBar.setVisibility(View.VISIBLE);
        JsonObject object = new JsonObject();
        object.addProperty("password", password);
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<ResponseDefault> call = apiService.deleteAccount(PowerPreference.getDefaultFile().getString("token"), object);
        // enqueue runs the request in the background, and on Android Retrofit delivers the
        // callback on the main thread, so the views can be changed directly inside it.
        call.enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDefault> call, @NonNull Response<ResponseDefault> response) {
                ResponseDefault responseDefault = response.body();
                Log.e("TAG", "response_deleted" + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // The dialog closes whatever the outcome, so after any failure the user must start
                // again from the warning dialog.
                dialog.dismiss();
                progressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    if (responseDefault != null) {
                        // A true status means the server deleted the account, so all local traces
                        // are removed before leaving this screen.
                        if (responseDefault.getStatus()) {
                            NotificationManager nMgr = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                            nMgr.cancelAll();
                            // Each service is stopped only when Utils reports that it is running.
                            if (new Utils().isMyServiceRunning(FloatingWidgetService.class, mActivity)) {
                                Intent intent = new Intent(mActivity, FloatingWidgetService.class);
                                mActivity.stopService(intent);
                            }

                            if (new Utils().isMyServiceRunning(EmergencyCallWidgetService.class, mActivity)) {
                                Intent intent = new Intent(mActivity, EmergencyCallWidgetService.class);
                                mActivity.stopService(intent);
                            }

                            if (new Utils().isMyServiceRunning(FileUploadService.class, mActivity)) {
                                Intent intent = new Intent(mActivity, FileUploadService.class);
                                mActivity.stopService(intent);
                            }
                            if (new Utils().isMyServiceRunning(LocationUpdateService.class, mActivity)) {
                                Intent intent = new Intent(getApplicationContext(), LocationUpdateService.class);
                                mActivity.stopService(intent);
                            }
                            ApiClient.clearAllApis();
                            new FileUploadService().cancelAll();
                            // The ad list is read before preferences are wiped so that it can
                            // still decide the next screen below.
                            String adList = PowerPreference.getFileByName("adlogout").getString("list");
                            PowerPreference.clearAllData();
                            PowerPreference.getDefaultFile().clear();
                            // Realm's deleteAll needs an open write transaction; one is started
                            // only if none is already active, and then committed.
                            if (!mRealm.isInTransaction())
                                mRealm.beginTransaction();
                            mRealm.deleteAll();
                            mRealm.commitTransaction();
                            // Written after the wipe, so this is the only preference left set.
                            PowerPreference.getDefaultFile().setString("intro", "true");
                            // A stored list that is not the literal text "null" leads to
                            // AddScreenActivity with type "login"; otherwise MainActivity opens
                            // with FLAG_ACTIVITY_CLEAR_TOP.
                            if (adList != null && !adList.equalsIgnoreCase("null")) {
                                Intent intent = new Intent(getApplicationContext(), AddScreenActivity.class);
                                intent.putExtra("type", "login");
                                startActivity(intent);
                                mActivity.finish();
                            } else {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                mActivity.finish();
                            }
                            // Uses the application context, so the toast still shows after this
                            // activity has finished.
                            Toast.makeText(getApplicationContext(), "Account deleted successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            // The server refused the deletion, and its message is shown; local
                            // data is left untouched.
                            Toast.makeText(getApplicationContext(), "" + responseDefault.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Could not communicate with your server please try again later", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A missing body, such as from an error response, shows the same generic error
                    // toast.
                    Toast.makeText(getApplicationContext(), "Could not communicate with your server please try again later", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseDefault> call, @NonNull Throwable t) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), "Could not communicate with your server please try again later", Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
