/*
 * Builds the account screen: a settings list whose rows come from a string-array resource, a
 * profile header, the current plan name and a logout action. The adapter gets this fragment as its
 * click listener, so row taps arrive in onClick, which matches each row's title text against
 * string resources to open a screen, the dialer or the invite dialog. Logout posts the device ID
 * and stored token through Retrofit. On an HTTP 200 reply it stops running services, clears the
 * preference files and the Realm database, then opens either an ad screen or the main activity.
 * Fields set in onCreateView (mActivity, mRealm, mDialog, strMsg, emergencyNo) are read later by
 * the click handlers and callbacks, so those handlers depend on the view having been created
 * first.
 */
package com.dornevo.bodycam.activity.ui.account;

import static io.realm.Realm.getApplicationContext;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.FileUploadService;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.Service.LocationUpdateService;
import com.dornevo.bodycam.activity.AboutActivity;
import com.dornevo.bodycam.activity.AddScreenActivity;
import com.dornevo.bodycam.activity.ChangePasswordActivity;
import com.dornevo.bodycam.activity.FeedbackActivity;
import com.dornevo.bodycam.activity.LiveDataListActivity;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.ProfileActivity;
import com.dornevo.bodycam.activity.WebViewActivity;
import com.dornevo.bodycam.adapter.SettingMenuAdapter;
import com.dornevo.bodycam.customclasses.EmergencyCallWidgetService;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.databinding.FragmentAccountBinding;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.model.SettingMenuModel;
import com.dornevo.bodycam.plan.ChangePlanActivity;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.PstLogoutModelclass;
import com.preference.PowerPreference;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountFragment extends Fragment implements View.OnClickListener {

    private FragmentAccountBinding binding;
    private RecyclerView recyclerView;
    private ArrayList<SettingMenuModel> arrayList;
    /**
     * Request code that onRequestPermissionsResult compares against before opening the dialer
     * again.
     */
    private final int REQUEST_PHONE_CALL = 1001;
    private Activity mActivity;
    private SimpleArcDialog mDialog;
    private Realm mRealm;
    /**
     * Number that call911 puts in the dial intent and that is handed to the menu adapter; filled
     * in onCreateView from the "countryCode" preference or a default.
     */
    private String emergencyNo;
    private TextView tvHeading;
    /**
     * Invite text sent by all four share routes in the invite dialog; starts empty and is filled
     * in onCreateView, then retried in showWarningDialog if still empty.
     */
    private String strMsg = "";
    NovoTraxApplication app;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {



            // The binding lives only between this call and onDestroyView; onResume and the plan
            // label read it, so it must be set before them.
            binding = FragmentAccountBinding.inflate(inflater, container, false);
            View root = binding.getRoot();
            mActivity = getActivity();
            strMsg=getMessFromRemoteConfig();
            // getApplicationContext here is the static import from Realm; the cast reaches the
            // application's shared Realm instance, which the logout path later wipes.
            app = (NovoTraxApplication) getApplicationContext();
            mRealm = app.mRealm;

            // A null or empty stored country code falls back to Constants.defaultEmergencyNumber;
            // for example, a stored "" gives the default number.
            if (PowerPreference.getDefaultFile().getString("countryCode") != null && !PowerPreference.getDefaultFile().getString("countryCode").equals(""))
                emergencyNo = PowerPreference.getDefaultFile().getString("countryCode");
            else
                emergencyNo = Constants.defaultEmergencyNumber;
            String[] arrayTitle = getResources().getStringArray(R.array.setting_menu);
            arrayList = new ArrayList<>();

            // One model per string in setting_menu, in resource order, with only the title set;
            // onClick later matches rows by this title, so each array entry must equal one of the
            // string resources compared there to do anything.
            for (String title : arrayTitle) {
                SettingMenuModel menuModel = new SettingMenuModel();
                menuModel.setTittle(title);
                arrayList.add(menuModel);
            }

            recyclerView = root.findViewById(R.id.recyclerView);

            // Passing the fragment as listener routes row taps to onClick, where the row view has
            // id constraintRow and carries its SettingMenuModel as the view tag.
            SettingMenuAdapter menuAdapter = new SettingMenuAdapter(getActivity(), arrayList, AccountFragment.this, emergencyNo);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(menuAdapter);

            // Loading dialog for the logout request; it cannot be cancelled by touch or back, so
            // only the network callbacks close it.
            mDialog = new SimpleArcDialog(mActivity);
            mDialog.setConfiguration(new ArcConfiguration(mActivity));
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            binding.currentplantxt.setText(PowerPreference.getDefaultFile().getString("planName"));
            binding.profileLayout.setOnClickListener(this);
            binding.logoutTv.setOnClickListener(this);
            binding.ivLiveList.setOnClickListener(this);
            // ivLiveList first gets this fragment as listener; when the API level is at least
            // N_MR1 and the login flag is set, it is shown and that listener is replaced by a
            // direct launch of LiveDataListActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                    && PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin)) {
                binding.ivLiveList.setVisibility(View.VISIBLE);
                binding.ivLiveList.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), LiveDataListActivity.class)));
            }


            return root;

        }

    /**
     * A non-empty Constants value wins; otherwise the key is read from Remote Config's currently
     * active values, so the result depends on whether a fetch has been activated by the time this
     * runs.
     */
    public String getMessFromRemoteConfig() {
        if (Constants.lbc_app_invite_message != null && !Constants.lbc_app_invite_message.isEmpty()) {
            // Use static value if available
            return Constants.lbc_app_invite_message;
        } else {
            // Fallback to Remote Config if static value is not set
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            return firebaseRemoteConfig.getString("lbc_app_invite_message");
        }
    }


    @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Dropping the binding releases the view hierarchy; nothing may touch binding again
            // until onCreateView runs.
            binding = null;
        }

        @Override
        public void onResume() {
            super.onResume();


            // Runs on every resume, so a picture or name saved elsewhere shows up when returning
            // here; Picasso shows the user_image placeholder while the picture loads.
            if (PowerPreference.getDefaultFile().getString("userimage") != null && !(PowerPreference.getDefaultFile().getString("userimage").isEmpty())) {

                Picasso.get()
                        .load(PowerPreference.getDefaultFile().getString("userimage"))
                        .placeholder(R.drawable.user_image).into(binding.imageview5);
            }
            // user name.
            if (!PowerPreference.getDefaultFile().getString("userfname").equals("")) {
                binding.name.setText(PowerPreference.getDefaultFile().getString("userfname") + " " + PowerPreference.getDefaultFile().getString("userlname"));
            }

        }

        @Override
        public void onClick(View view) {

            // Menu rows are told apart only by their title text; the first matching branch runs
            // and a title matching none of them does nothing.
            if (view.getId() == R.id.constraintRow) {

                SettingMenuModel menuModel = (SettingMenuModel) view.getTag();

                if (menuModel.getTittle().equals(requireActivity().getResources().getString(R.string.strSubscriptionPlans))) {
                    Intent intent2 = new Intent(getApplicationContext(), ChangePlanActivity.class);
                    intent2.putExtra("plan", "0");
                    startActivity(intent2);
                } else if (menuModel.getTittle().equals(requireActivity().getResources().getString(R.string.strChangePassword))) {
                    Intent intent2 = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                    startActivity(intent2);
                } else if (menuModel.getTittle().equals(requireActivity().getResources().getString(R.string.strCall911))) {
                    call911();
                } else if (menuModel.getTittle().equals(requireActivity().getResources().getString(R.string.strOpportunity))) {
                    // WebViewActivity receives the page title and link as extras.
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("title", "Opportunities");
                    intent.putExtra("link", " https://www.company.example/opportunities/");
                    startActivity(intent);
                } else if (menuModel.getTittle().equals(requireActivity().getResources().getString(R.string.strMakeASuggestion))) {
                    Intent Intent = new Intent(getApplicationContext(), FeedbackActivity.class);
                    startActivity(Intent);
                } else if (menuModel.getTittle().equals(requireActivity().getResources().getString(R.string.strWebSite))) {
                    // ACTION_VIEW with a web URI lets whatever browser handles it open the page.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.product.example/"));
                    startActivity(intent);
                } else if (menuModel.getTittle().equals(requireActivity().getResources().getString(R.string.strAbout))) {
                    Intent Intent = new Intent(getApplicationContext(), AboutActivity.class);
                    startActivity(Intent);
                } else if (menuModel.getTittle().equals(requireActivity().getResources().getString(R.string.strInvite))) {
                    showWarningDialog();
                }

            } else if (view.getId() == R.id.profileLayout) {

                Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                startActivity(intent);
            } else if (view.getId() == R.id.logoutTv) {
                // Without a connection only the Utils dialog is shown and no request is sent;
                // otherwise a confirmation dialog runs postLogout on yes, and no just dismisses
                // it.
                if (!InternetConnection.checkConnection(getActivity())) {
                    Utils utils = new Utils();
                    utils.dialogInternetConnection(getActivity());
                } else {
                    new androidx.appcompat.app.AlertDialog.Builder(mActivity)
                            .setTitle("Are you sure")
                            .setMessage("All user data will be removed from the device until you log back in again")

                            . // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    setPositiveButton(R.string.red_yes, (dialog, which) -> postLogout()).setNegativeButton(R.string.no, null).

                                    // A null listener allows the button to dismiss the dialog and take no further action.
                                    setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        }

    /**
     * Builds the invite dialog from a custom layout; each of its four tap targets sends strMsg by
     * a different route and dismisses the dialog only after its activity starts.
     */
    public void showWarningDialog() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
        View view = getLayoutInflater().inflate(R.layout.dialog_for_send_invitation_code, null);
        builder.setView(view);
        {
            // Covers the case where no invite text was available when the view was created but is
            // available now.
            if(strMsg.isEmpty())
                strMsg=getMessFromRemoteConfig();
            // The dialog is created before the listeners are set so each lambda can capture it and
            // dismiss it.
            androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            view.findViewById(R.id.ll_msg).setOnClickListener(view1 -> sendMessage(alertDialog));
            view.findViewById(R.id.ll_whatsapp).setOnClickListener(view1 -> sendMessageOnWhatsapp(alertDialog));
            view.findViewById(R.id.ll_email).setOnClickListener(view1 -> sendEmail(alertDialog));
            view.findViewById(R.id.tv_share_other).setOnClickListener(view1 -> {
                // Any exception from starting the chooser is swallowed; since dismiss comes after
                // startActivity, the dialog then stays open.
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, strMsg);
                    startActivity(Intent.createChooser(shareIntent,"choose one"));
                    alertDialog.dismiss();
                } catch(Exception e) {}
                }
            );
            alertDialog.show();
        }
    }

        /**
         * ACTION_DIAL only opens the dialer with emergencyNo filled in; the user still has to
         * press call, and this intent needs no call permission.
         */
        public void call911() {

            Intent i = new Intent(Intent.ACTION_DIAL);
            i.setData(Uri.parse("tel:" + emergencyNo));
            mActivity.startActivity(i);

        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Only REQUEST_PHONE_CALL is handled; a cancelled request gives empty arrays and a
            // denial gives a non-granted result, and both leave the dialer closed.
            switch (requestCode) {
                case REQUEST_PHONE_CALL: {

                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        call911();

                    }
                    return;
                }
            }
        }

        private void postLogout() {

            // The device ID is sent alongside the stored token and is also logged.
            String deviceGUID = CommonUtilities.getDeviceID(mActivity);
            mDialog.show();
            Log.e("deviceGUID", deviceGUID);
            ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
            Call<PstLogoutModelclass> call = apiInterface.postLogout(PowerPreference.getDefaultFile().getString("token"), deviceGUID);
            // enqueue runs the request off the main thread and Retrofit delivers these callbacks
            // on the main thread, where they use mActivity and the fragment's context.
            call.enqueue(new Callback<PstLogoutModelclass>() {
                @Override
                public void onResponse(Call<PstLogoutModelclass> call, Response<PstLogoutModelclass> response) {


                    // 401 and 403 are only logged here; flow continues to the 200 check, so they
                    // end in the failure toast.
                    if (response.code() == 401 || response.code() == 403) {

                        NovoTraxApplication application = (NovoTraxApplication) mActivity.getApplication();
                        Log.e("Eror", "Error" + response.code());
                    }

                    PstLogoutModelclass pstLogoutModelclass = response.body();

                    Gson gson = new Gson();
                    // The body is turned into JSON only for the debug log line below.
                    String json = gson.toJson(response.body());
                    Log.d("TAG", "onResponse: pstLogoutModelclass status- " + json + "   --code-" + response.code());


                    // Dismissed before the status check, so the blocking dialog goes away for both
                    // successful and failed responses.
                    mDialog.dismiss();
                    // Only HTTP 200 counts as logged out; any other code leaves services,
                    // preferences and the database untouched and shows a retry toast.
                    if (response.code() == 200) {

                        NotificationManager notifManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                        notifManager.cancelAll();

                        Toast.makeText(getApplicationContext(), "" + pstLogoutModelclass.message, Toast.LENGTH_SHORT).show();

                        //stop floating widget service if already running.....................
                        boolean isFloating = new Utils().isMyServiceRunning(FloatingWidgetService.class, mActivity);
                        if (isFloating) {
                            Intent floatingService = new Intent(mActivity, FloatingWidgetService.class);
                            mActivity.stopService(floatingService);
                        }
                        boolean isEnmergencyFloating = new Utils().isMyServiceRunning(EmergencyCallWidgetService.class, mActivity);
                        if (isEnmergencyFloating) {
                            Intent floatingService = new Intent(mActivity, EmergencyCallWidgetService.class);
                            mActivity.stopService(floatingService);
                        }
                        if (new Utils().isMyServiceRunning(FileUploadService.class, mActivity)) {
                            mActivity.stopService(new Intent(mActivity, FileUploadService.class));
                        }
                        if (new Utils().isMyServiceRunning(LocationUpdateService.class, mActivity)) {
                            mActivity.stopService(new Intent(getApplicationContext(), LocationUpdateService.class));

                        }
                         ApiClient.clearAllApis();
                        new FileUploadService().cancelAll();
                        // Read before the "adlogout" file is cleared, because this value decides
                        // which screen opens after logout.
                        String adLogoutList = PowerPreference.getFileByName("adlogout").getString("list");

                        PowerPreference.getDefaultFile().clear();
                        PowerPreference.getFileByName("location").clear();
                        PowerPreference.getFileByName("adlogout").clear();
                        PowerPreference.getFileByName("ad").clear();
                        PowerPreference.getFileByName(Constants.loginPrefFile).clear();
                        // A transaction is begun only if none is open, so deleteAll and commit
                        // always run inside one; commit ends whichever transaction was active.
                        if (!mRealm.isInTransaction())
                            mRealm.beginTransaction();
                        mRealm.deleteAll();
                        mRealm.commitTransaction();


                        // Written after the clears so this flag survives the logout.
                        PowerPreference.getDefaultFile().setString("intro", "true");
                        // Both a real null and the literal text "null" in any case count as no ad
                        // list; for example, a stored "NULL" leads to MainActivity.
                        if (adLogoutList != null && !adLogoutList.equalsIgnoreCase("null")) {

                            Intent intent = new Intent(getApplicationContext(), AddScreenActivity.class);
                            intent.putExtra("type", "login");
                            startActivity(intent);
                            mActivity.finish();
                        } else {

                            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task
                            // and removes activities above it; the current activity is then
                            // finished.
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class).setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            mActivity.finish();
                        }


                    } else {
                        Log.e("Eror", "Error Couldn't logout.. ");

                        Toast.makeText(getApplicationContext(), "Couldn't logout.. Please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PstLogoutModelclass> call, Throwable t) {
                    // Reached on network or conversion errors, not on HTTP error codes; the dialog
                    // is hidden and no toast is shown.
                    Log.e("Eror", "Error" + t);
                    mDialog.hide();
                }

            });
        }


    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, which is turned
     * into false.
     */
    private boolean appInstalledOrNot() {
        boolean app_installed = false;
        try {
            PackageManager packageManager = mActivity.getPackageManager();
            packageManager.getApplicationInfo("com.whatsapp", 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    private void sendEmail(androidx.appcompat.app.AlertDialog alertDialog) {

        String subject = "App invitation";
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A mailto URI with no address limits handlers to email apps and leaves the recipient to
        // the user; on ActivityNotFoundException a toast is shown and the dialog stays open.
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, strMsg);
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
            alertDialog.dismiss();
        } catch (ActivityNotFoundException ex) {
            // handle error
            Toast.makeText(mActivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMessageOnWhatsapp(androidx.appcompat.app.AlertDialog alertDialog) {
        // The literal action string is the same as Intent.ACTION_SEND; setPackage targets that one
        // app, so the installed check runs first and a missing app gets a toast with the dialog
        // left open.
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, strMsg);
        if (!appInstalledOrNot()) {
            Toast.makeText(mActivity, "Please install whatsapp first.", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(sendIntent);
            alertDialog.dismiss();
        }
    }

    private void sendMessage(androidx.appcompat.app.AlertDialog alertDialog) {
        // An sms URI with no number opens a message composer, and sms_body prefills it with the
        // invite text.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
        sendIntent.putExtra("sms_body", strMsg);
        startActivity(sendIntent);
        alertDialog.dismiss();
    }




    }
