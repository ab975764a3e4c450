/*
 * Runs the home screen: onCreateView builds the layout, sends users missing any of four runtime
 * permissions to a separate screen, loads a tutorial video carousel from Firebase Remote Config,
 * and switches between a logged-out header and a logged-in user card. On each resume it re-reads
 * the login flag from the login preference file. When logged in, it refreshes the profile and
 * subscription plan through two Retrofit calls, whose callbacks write PowerPreference keys and
 * update the bound views. The click handlers later read those keys (hasPro, IS_EXPIRE,
 * subscribeText, freeDays and others) to decide whether recording, live streaming or a plan upsell
 * opens. Audio and plain video recording open only after a permission check and, unless the
 * account is free or expired, a storage check.
 */
package com.dornevo.bodycam.activity.ui.home;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.activity.AddScreenActivity;
import com.dornevo.bodycam.activity.LiveDataListActivity;
import com.dornevo.bodycam.activity.LoginActivity;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.MandatoryPermissionActivity;
import com.dornevo.bodycam.activity.NotificationActivity;
import com.dornevo.bodycam.activity.ProfileActivity;
import com.dornevo.bodycam.activity.RecordAudioActivity;
import com.dornevo.bodycam.activity.RecordVideoNewActivity;
import com.dornevo.bodycam.activity.SelectGroupListActivity;
import com.dornevo.bodycam.activity.SignupActivity;
import com.dornevo.bodycam.activity.SubscrptionPopup;
import com.dornevo.bodycam.adapter.YoutubeRecyclerAdapter;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.databinding.FragmentHomeBinding;
import com.dornevo.bodycam.helper.AESCrypt;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.ResponseHandler;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.model.YoutubeVideo;
import com.dornevo.bodycam.plan.ChangePlanActivity;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.ApiInterfaceProvider;
import com.dornevo.bodycam.retrofit.GetStorageModel;
import com.dornevo.bodycam.retrofit.GetSubscriptionPlanListModelClass;
import com.dornevo.bodycam.retrofit.GetUserInfoModelclass;
import com.preference.PowerPreference;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class is its own View.OnClickListener, so every view registered with `this` goes through the
 * single onClick switch, which dispatches on view id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code sent with the combined four-permission request. The request is made on
     * mActivity, so the result goes to the host activity's permission callback, not to this
     * fragment.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;
    /**
     * Cached copy of the islogin flag from the login preference file. It is re-read in
     * onCreateView and on every onResume, so a login or logout done in another screen shows up
     * when the user returns.
     */
    private boolean isLoginFlag = false;
    /**
     * These four permissions are always checked together. In onCreateView a missing one sends the
     * user to MandatoryPermissionActivity; in the record helpers it triggers a request for all
     * four at once.
     */
    String mPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    String stPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    String cameraPermission = Manifest.permission.CAMERA;
    String audioPermission = Manifest.permission.RECORD_AUDIO;
    /**
     * Loading dialog configured in onCreateView. The plan callbacks dismiss it whenever it is
     * showing.
     */
    private SimpleArcDialog mDialog;
    private AppCompatActivity mActivity;
    private FragmentHomeBinding binding;
    SpannableString ss;
    /**
     * getUserInfo uses this to decrypt the name, email and mobile fields. If the constructor below
     * throws, the field stays null, every decrypt call throws, and getUserInfo stores the raw
     * server values instead.
     */
    private AESCrypt aesCrypt;
    /**
     * Remaining trial days as text, set in the trial branch of getSubscriptionPlan.
     */
    String dayDifference;
    Realm mRealm;

    public HomeFragment() {
        try {
            aesCrypt = new AESCrypt("YOUR_AES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated without attaching it to the container; the returned root is
        // attached by the fragment machinery.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // Captured once here. Later asynchronous callbacks use it for resources, dialogs and
        // permission checks, so they expect the fragment to still belong to this activity.
        mActivity = (AppCompatActivity) this.getActivity();
        mDialog = new SimpleArcDialog(mActivity);
        ArcConfiguration configuration = new ArcConfiguration(mActivity);
        mDialog.setConfiguration(configuration);
        mDialog.setTitle("Please Wait..");

        // Opens the product website in a browser when the linked part of txturlInfo is tapped.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://vidguard.example"));
                startActivity(i);
            }

            // Overriding updateDrawState gives only this span the fabButton colour plus an
            // underline, instead of the default link style.
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(Realm.getApplicationContext().getResources().getColor(R.color.fabButton));
                textPaint.setUnderlineText(true);
            }
        };

        SpannableString ss = new SpannableString("For more information please visit www.vidguard.example");
        // Offsets 34 to 54 cover exactly the text after "For more information please visit ". That
        // prefix is 34 characters long and the site name adds 20, giving the full length of 54.
        // Changing either part of the sentence means recomputing both offsets.
        ss.setSpan(clickableSpan, 34, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txturlInfo.setText(ss);
        // Without LinkMovementMethod the span would still be drawn, but taps would never reach its
        // onClick.
        binding.txturlInfo.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvSubscribe.setOnClickListener(this);
        binding.ivLiveList.setOnClickListener(this);

        // ShortcutManager needs API 25 (N_MR1). The live list icon is made visible only for
        // logged-in users on such devices; otherwise it keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin)) {
            showShortCut();
            binding.ivLiveList.setVisibility(View.VISIBLE);

        }
        // If any one of the four permissions is missing, the mandatory permission screen is
        // started and the host activity is finished. The rest of this method still runs and
        // returns a view for the finishing activity.
        if (ActivityCompat.checkSelfPermission(mActivity, mPermission) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, stPermission) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, cameraPermission) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, audioPermission) != PackageManager.PERMISSION_GRANTED) {

            startActivity(new Intent(Realm.getApplicationContext(), MandatoryPermissionActivity.class));
            mActivity.finish();
        }
        if (ActivityCompat.checkSelfPermission(mActivity, mPermission) != PackageManager.PERMISSION_GRANTED) {
        }

        // Fills tvDesc with the logged-out prompt, whose Login and SignUp words are separately
        // tappable.
        customTextView(binding.tvDesc);

        // Logs only whether a token is stored (true or false), not the token itself.
        Log.e("token:--->",""+!TextUtils.isEmpty(PowerPreference.getDefaultFile().getString("token")));

        // Filled inside the Remote Config callback and handed to the carousel adapter there, so it
        // is read only after the fetch completes.
        List<YoutubeVideo> mYoutubeVideo = new ArrayList<>();

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 5-second minimum fetch interval, any fetch made more than 5 seconds after the
        // previous one goes to the server instead of reusing cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The callback runs after this method has returned the view. On a failed fetch nothing is
        // changed, and the tutorial views keep their layout visibility.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful())
                {
                    try {
                        String liveBodyCamTutorial = remoteConfig.getValue("lbc_tutorial_details").asString();
                        // The lbc_tutorial_details value must be a JSON object with a boolean
                        // "active" and an array "list" whose entries carry "youtube_id" and
                        // "title". A missing key or malformed JSON throws JSONException, which is
                        // caught below and skips the adapter setup.
                        JSONObject jsonObject = new JSONObject(liveBodyCamTutorial);
                        Log.e("jsonObject:-->",""+jsonObject.toString());

                        // The tutorial title and card are shown only when the config is active and
                        // its list has at least one entry; the other two cases hide both.
                        if (jsonObject.getBoolean("active"))
                        {
                            binding.tvTutorial.setVisibility(View.VISIBLE);
                            binding.cardViewTutorial.setVisibility(View.VISIBLE);
                            JSONArray list = jsonObject.getJSONArray("list");

                            if (list.length()>0)
                            {
                                for (int i=0;i<list.length();i++)
                                {
                                    JSONObject listJsonAjObject = list.getJSONObject(i);

                                    YoutubeVideo youtubeVideo = new YoutubeVideo();
                                    // Ids follow list position: the first entry gets 0, the second
                                    // 1, and so on.
                                    youtubeVideo.setId(i);
                                    // The thumbnail URL is the imageUrl string resource formatted
                                    // with the entry's youtube_id. The same id is also stored as
                                    // the video id.
                                    String imageUrl = mActivity.getResources().getString( R.string.imageUrl, listJsonAjObject.getString("youtube_id"));
                                    youtubeVideo.setImageUrl(imageUrl);
                                    youtubeVideo.setTitle(listJsonAjObject.getString("title"));
                                    youtubeVideo.setVideoId(listJsonAjObject.getString("youtube_id"));
                                    mYoutubeVideo.add(youtubeVideo);
                                }
                            }
                            else
                            {
                                binding.tvTutorial.setVisibility(View.GONE);
                                binding.cardViewTutorial.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            binding.tvTutorial.setVisibility(View.GONE);
                            binding.cardViewTutorial.setVisibility(View.GONE);

                        }


                        Log.e("size:-->",""+mYoutubeVideo.size());
                        // The adapter is attached even when the list is empty; in that case the
                        // pager has no pages and sits behind hidden views.
                        YoutubeRecyclerAdapter adapter = new YoutubeRecyclerAdapter(mActivity,mYoutubeVideo);
                        binding.photosViewpager.setAdapter(adapter);
                        // The mediator keeps the tab row in step with the pager, one tab per video
                        // page. The empty lambda leaves each tab without text or icon.
                        new TabLayoutMediator(binding.tabLayout, binding.photosViewpager,
                                (tab, position) -> {
                                }).attach();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Shows the cached photo and name from earlier sessions right away. getUserInfo later
        // rewrites the same keys, and setData repeats this display logic once its response
        // arrives.
        if (PowerPreference.getDefaultFile().getString("userimage") != null && !PowerPreference.getDefaultFile().getString("userimage").isEmpty()) {
            Picasso.get().load(PowerPreference.getDefaultFile().getString("userimage")).placeholder(R.drawable.user_image).into(binding.imageview5);
        }
        // The last name is appended even when it is empty, so a user with only a first name gets a
        // trailing space.
        if (!PowerPreference.getDefaultFile().getString("userfname").equals("")) {
            binding.name.setText(PowerPreference.getDefaultFile().getString("userfname")
                    + " " + PowerPreference.getDefaultFile().getString("userlname"));
        }

        binding.btnSignUpSignIn.setOnClickListener(this);
        binding.cardViewUserInfo.setOnClickListener(this);
        binding.ivNotification.setOnClickListener(this);
        binding.ivAd.setOnClickListener(this);

        // Read here because the visibility branches below depend on it.
        isLoginFlag = PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin);

        // Java evaluates && before ||, so this shows the card when the user is logged in with an
        // expired plan, or whenever the account is on trial or free. For a logged-out user, the
        // else branch further down hides it again.
        if (isLoginFlag && PowerPreference.getDefaultFile().getBoolean(Constants.IS_EXPIRE)
                || new CommonUtilities().isTrialSubscription() || new CommonUtilities().isAccountFree()) {
            binding.btnExpireData.setText(PowerPreference.getDefaultFile().getString("subscribeText"));
            binding.cardViewSubscribe.setVisibility(View.VISIBLE);
        } else {
            binding.cardViewSubscribe.setVisibility(View.GONE);
        }

        // The audio, video and live cards get their click listener only in this branch, so they
        // respond only if the user was logged in when this view was created.
        if (isLoginFlag) {
            getUserInfo();

            binding.ivNotification.setVisibility(View.VISIBLE);
            binding.cardViewAudio.setOnClickListener(this);
            binding.cardViewVideo.setOnClickListener(this);
            binding.cardViewLive.setOnClickListener(this);
            binding.cardViewHeader.setVisibility(View.GONE);
            binding.cardViewUserInfo.setVisibility(View.VISIBLE);

        } else {

            binding.ivNotification.setVisibility(View.GONE);
            binding.cardViewHeader.setVisibility(View.VISIBLE);
            binding.cardViewUserInfo.setVisibility(View.GONE);
            binding.cardViewSubscribe.setVisibility(View.GONE);
        }


        // Logs the process id of every running app process returned to this app; the result is not
        // used for anything else.
        ActivityManager manager = (ActivityManager) mActivity.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo service :
                manager.getRunningAppProcesses()) {

            Log.e("processName:>>", service.pid + "");
        }

        return binding.getRoot();
    }

    /**
     * Called from the trial branch of getSubscriptionPlan when SHOW_CONGRATULATION_DIALOG is set.
     * The day count it shows comes from the freeDays key, which is written just before the call.
     */
    private void showCongratulationsPopup() {
        String days = PowerPreference.getDefaultFile().getString("freeDays");

        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.popup_congratulations);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView ivClose = dialog.findViewById(R.id.ivclose);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        AppCompatButton btnSubscribe = dialog.findViewById(R.id.btnSubscrption);

        txtMessage.setText("Congratulations!! Your " + days + " days free evaluation period has been activated. " +
                "You can explore Live Body cam hassle free and upgrade whenever you want.");

        // The flag is cleared as soon as the dialog is built, so it appears once each time the
        // flag is set, even if the user leaves without tapping anything.
        PowerPreference.getDefaultFile().setBoolean(Constants.SHOW_CONGRATULATION_DIALOG,false);

        ivClose.setOnClickListener(view -> dialog.dismiss());

        btnSubscribe.setOnClickListener(view -> {
            Intent planIntent = new Intent(mActivity, ChangePlanActivity.class);
            planIntent.putExtra("plan", "0");
            startActivity(planIntent);
            dialog.dismiss();
        });
        // Not cancelable: back presses and outside taps do nothing, and only the close icon or the
        // subscribe button dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume lets this layout and MainActivity's view follow a login or
        // logout done in another screen.
        isLoginFlag = PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin);
        Log.e("onResume-->", "Call");

        // When logged in, both profile and plan are requested again on every resume. Their
        // callbacks update views asynchronously, after this method has returned.
        if (isLoginFlag) {
            getUserInfo();
            getSubscriptionPlan();
            binding.cardViewHeader.setVisibility(View.GONE);
            binding.cardViewUserInfo.setVisibility(View.VISIBLE);
            ((MainActivity) requireActivity()).binding.activityMainRfal.setVisibility(View.VISIBLE);
        } else {

            binding.cardViewHeader.setVisibility(View.VISIBLE);
            binding.cardViewUserInfo.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).binding.activityMainRfal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Builds the sentence "Login or SignUp to feel more safe ..." with two click targets, one
     * opening LoginActivity and one opening SignupActivity.
     */
    private void customTextView(TextView view) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                "Login");
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Realm.getApplicationContext(), LoginActivity.class));
            }
        }, 0, spanTxt.length(), 0);
        spanTxt.append(" or ");
        spanTxt.append("SignUp");
        // Worked offsets: "Login" spans 0 to 5. Appending " or " makes the text 9 characters, and
        // "SignUp" brings it to 15, so this span runs from 15 - 6 = 9 to 15. The trailing sentence
        // is appended afterwards so it stays outside both spans.
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Realm.getApplicationContext(), SignupActivity.class));
            }
        }, spanTxt.length() - "SignUp".length(), spanTxt.length(), 0);
        spanTxt.append(" to feel more safe with the confidence that your loved ones are watching your back.");

        // The movement method lets taps reach the spans, and BufferType.SPANNABLE keeps the spans
        // on the displayed text.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each case opens the screen for the tapped view; ids not listed match no case and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSignUpSignIn:
                startActivity(new Intent(Realm.getApplicationContext(), LoginActivity.class));
                break;

            case R.id.cardViewAudio:
                startRecordAudioActivity();
                break;

            case R.id.cardViewVideo:
                startRecordVideoActivity(false);
                break;

            // Live streaming depends on the hasPro and IS_EXPIRE keys written by
            // getSubscriptionPlan. Pro with an unexpired plan starts the sync flow; pro but
            // expired shows the expire dialog; without pro the subscription popup opens.
            case R.id.cardViewLive:
                if (PowerPreference.getDefaultFile().getBoolean("hasPro")) {
                    if (PowerPreference.getDefaultFile().getBoolean(Constants.IS_EXPIRE)) {
                        new CommonUtilities().showPlanExpireDialog(mActivity, false);

                    } else {
                        startRecordVideoActivity(true);
                    }
                } else {
                    Intent popupIntent = new Intent(Realm.getApplicationContext(), SubscrptionPopup.class);

                    popupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(popupIntent);
                }


                break;

            case R.id.cardViewUserInfo:
                startActivity(new Intent(Realm.getApplicationContext(), ProfileActivity.class));
                break;

            case R.id.ivNotification:
                startActivity(new Intent(Realm.getApplicationContext(), NotificationActivity.class));
                break;

            case R.id.ivAd:
                Intent intent = new Intent(mActivity, AddScreenActivity.class).putExtra("type", "home");
                startActivity(intent);
                break;

            // This entry point marks the caller as "home" via the from extra. The congratulations
            // popup's subscribe button passes only the plan extra.
            case R.id.tvSubscribe:
                Intent planIntent = new Intent(Realm.getApplicationContext(), ChangePlanActivity.class);
                planIntent.putExtra("plan", "0");
                planIntent.putExtra("from", "home");
                startActivity(planIntent);
                break;

            case R.id.ivLiveList:
                startActivity(new Intent(Realm.getApplicationContext(), LiveDataListActivity.class));
                break;
        }
    }

    /**
     * Audio recording gate: all four permissions first, then the account. Free or expired accounts
     * skip the storage check. Other accounts open the recorder only when storage is available;
     * otherwise they get the storage-full dialog with the GO_AUDIO target.
     */
    private void startRecordAudioActivity() {
        if (ActivityCompat.checkSelfPermission(mActivity, mPermission) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, stPermission) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, cameraPermission) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, audioPermission) != PackageManager.PERMISSION_GRANTED) {
            // When permissions are missing, the recorder is not opened here; after granting, the
            // user has to tap the card again.
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{mPermission, stPermission, cameraPermission, audioPermission}, REQUEST_CODE_PERMISSION);
        } else {
            if (new CommonUtilities().isAccountFreeOrExpire()) {
                startActivity(new Intent(Realm.getApplicationContext(), RecordAudioActivity.class));
            } else {
                if (new CommonUtilities().isStorageAvailable()) {
                    startActivity(new Intent(Realm.getApplicationContext(), RecordAudioActivity.class));
                } else {
                    new CommonUtilities().showStorageFullDialog(mActivity, Constants.GO_AUDIO, -1, false);

                }
            }
        }
    }

    /**
     * Same gating as the audio path, with one difference: a sync request goes straight to group
     * selection once permissions are granted, skipping the account and storage checks.
     */
    private void startRecordVideoActivity(Boolean isSync) {
        // The shared static sync flag is written before the permission check, so it changes even
        // when the method only asks for permissions.
        Variables.sync = isSync;
        if (ActivityCompat.checkSelfPermission(mActivity, mPermission) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, stPermission) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, cameraPermission) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, audioPermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{mPermission, stPermission, cameraPermission, audioPermission},
                    REQUEST_CODE_PERMISSION);
        } else {
            if (isSync) {
                startActivity(new Intent(Realm.getApplicationContext(),
                        SelectGroupListActivity.class));
                return;
            }
            if (new CommonUtilities().isAccountFreeOrExpire()) {
                startActivity(new Intent(Realm.getApplicationContext(),
                        RecordVideoNewActivity.class));
            } else {
                if (new CommonUtilities().isStorageAvailable()) {
                    startActivity(new Intent(Realm.getApplicationContext(),
                            RecordVideoNewActivity.class));
                } else {
                    new CommonUtilities().showStorageFullDialog(mActivity, Constants.GO_VIDEO,
                            -1, false);

                }
            }
        }
    }

    /**
     * Fetches the profile for the stored token and writes first name, last name, email, mobile and
     * photo URL to the default preference file, then refreshes the header through setData.
     */
    private void getUserInfo() {
        // Offline, it returns silently and the cached values stay on screen.
        if (!(InternetConnection.checkConnection(mActivity))) {
            return;
        }
        Call<GetUserInfoModelclass> call = ApiInterfaceProvider
                .getInstance(Realm.getApplicationContext()).getApiInterface().
                getUserInfo(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetUserInfoModelclass>() {
            @Override
            public void onResponse(Call<GetUserInfoModelclass> call,
                                   Response<GetUserInfoModelclass> response) {
                GetUserInfoModelclass getUserInfoModelclass = response.body();
                Log.d("TAG", "onResponse: getUserInfoModelclass status- " +
                        new Gson().toJson(response.body()) + "   --code-" + response.code());
                // ResponseHandler decides from the status code and success flag whether the body
                // is processed; a false result skips all the stores below.
                if (ResponseHandler.handleResp(response.code(),
                        response.isSuccessful(), Realm.getApplicationContext())) {
                    if (getUserInfoModelclass != null) {
                        if (getUserInfoModelclass.getRecord() != null) {
                            // Each field is decrypted in its own try block, so one failure leaves
                            // the others unaffected. On any exception the raw server value is
                            // stored instead.
                            try {
                                String fname = aesCrypt.decrypt(getUserInfoModelclass.getRecord().getFirstName());
                                PowerPreference.getDefaultFile().putString("userfname", fname);
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("userfname",
                                        getUserInfoModelclass.getRecord().getFirstName());
                                e.printStackTrace();
                            }

                            try {
                                String fname = aesCrypt.decrypt(getUserInfoModelclass.getRecord().getLastName());
                                PowerPreference.getDefaultFile().putString("userlname", fname);
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("userlname",
                                        getUserInfoModelclass.getRecord().getLastName());
                                e.printStackTrace();
                            }

                            try {
                                String fname = aesCrypt.decrypt(getUserInfoModelclass.getRecord().getEmail());
                                PowerPreference.getDefaultFile().putString("useremail", fname);
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("useremail",
                                        getUserInfoModelclass.getRecord().getEmail());
                                e.printStackTrace();
                            }

                            try {
                                String fname = aesCrypt.decrypt(getUserInfoModelclass.getRecord().getMobile());
                                PowerPreference.getDefaultFile().putString("usermobile", fname);
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("usermobile",
                                        getUserInfoModelclass.getRecord().getMobile());
                                e.printStackTrace();
                            }

                            // This step normalises the number stored by the previous block. It
                            // removes "+", "(", ")" and "-", then keeps the last 10 characters.
                            // For example, "+1(555)123-4567" becomes "15551234567" and then
                            // "5551234567". Spaces are kept. If decryption fails or fewer than 10
                            // characters remain, substring throws, the outer catch runs, and the
                            // value from the previous block stays.
                            try {
                                String mobileNumber = aesCrypt.decrypt(getUserInfoModelclass.getRecord().getMobile());
                                mobileNumber = mobileNumber.replace("+", "");
                                mobileNumber = mobileNumber.replace("(", "");
                                mobileNumber = mobileNumber.replace(")", "");
                                mobileNumber = mobileNumber.replace("-", "");
                                mobileNumber = mobileNumber.substring(mobileNumber.length() - 10);
                                try {
                                    PowerPreference.getDefaultFile().setString("usermobile", mobileNumber);
                                } catch (Exception e2) {
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The photo key is overwritten only with a non-empty URL, so a
                            // response without a photo keeps the previously stored one.
                            if (!TextUtils.isEmpty(getUserInfoModelclass.getRecord().getProfilePhotoURL())) {
                                PowerPreference.getDefaultFile().putString("userimage",
                                        getUserInfoModelclass.getRecord().getProfilePhotoURL());
                            }

                            // setData reads back the keys written above, so it has to run after
                            // them.
                            setData();

                        } else {
                            // Reached when the response passed the handler and has a body but no
                            // record.
                            Toast.makeText(Realm.getApplicationContext(), "Couldn't work", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // A network failure changes nothing; the cached profile stays on screen.
            @Override
            public void onFailure(Call<GetUserInfoModelclass> call, Throwable t) {
            }
        });
    }

    /**
     * Same display logic as in onCreateView, run after getUserInfo has stored fresh values.
     */
    private void setData() {
        if (PowerPreference.getDefaultFile().
                getString("userimage") != null &&
                !PowerPreference.getDefaultFile().getString("userimage").isEmpty()) {
            Picasso.get().load(PowerPreference.getDefaultFile().getString("userimage")).
                    placeholder(R.drawable.user_image).into(binding.imageview5);
        }
        if (!PowerPreference.getDefaultFile().getString("userfname").equals("")) {
            binding.name.setText(PowerPreference.getDefaultFile().getString("userfname") + " " +
                    PowerPreference.getDefaultFile().getString("userlname"));
        }
    }

    /**
     * Obtains the ShortcutManager and builds four launch intents: audio recording, video
     * recording, live group selection and an emergency video start. Each is tagged with
     * from="task", ACTION_VIEW and FLAG_ACTIVITY_CLEAR_TASK.
     */
    public void showShortCut() {
        // ShortcutManager exists only from API 25, so older devices return here; onCreateView
        // applies the same check before calling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortcutManager shortcutManager = mActivity.getSystemService(ShortcutManager.class);

        Intent intentVideo = new Intent(Realm.getApplicationContext(), RecordAudioActivity.class);
        intentVideo.putExtra("from", "task");
        intentVideo.setAction(Intent.ACTION_VIEW);
        intentVideo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent intentCamera = new Intent(Realm.getApplicationContext(), RecordVideoNewActivity.class);
        intentCamera.putExtra("from", "task");
        intentCamera.setAction(Intent.ACTION_VIEW);
        intentCamera.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent intentLiveStreaming = new Intent(Realm.getApplicationContext(), SelectGroupListActivity.class);
        intentLiveStreaming.putExtra("from", "task");
        intentLiveStreaming.setAction(Intent.ACTION_VIEW);
        intentLiveStreaming.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The emergency intent carries the stored emergency group id as the groupid extra. If no
        // id has been saved, getInt yields the library's default.
        Intent intentEmergencyStreaming = new Intent(Realm.getApplicationContext(), RecordVideoNewActivity.class);
        intentEmergencyStreaming.putExtra("groupid", PowerPreference.getDefaultFile().
                getInt(Variables.emergencyGroupId));
        intentEmergencyStreaming.putExtra("from", "task");
        intentEmergencyStreaming.setAction(Intent.ACTION_VIEW);
        intentEmergencyStreaming.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Fetches the current plan for product code "LBC" and copies its fields, its storage usage and
     * its expiry or trial state into preferences. It then sets the subscribe card's visibility and
     * button text from that state.
     */
    public void getSubscriptionPlan() {
        Log.e("callThisApi", "q");
        if (!(InternetConnection.checkConnection(mActivity))) {
            return;
        }
        Log.e("Api", "getSubscriptionPlan:data " + "LBC");
        // Uses ApiClient's second client, not the ApiInterfaceProvider used by getUserInfo.
        Call<GetSubscriptionPlanListModelClass> call = ApiClient.getApiClientTwo(Realm.getApplicationContext()).create(ApiInterface.class).getSubscriptionPlan(
                PowerPreference.getDefaultFile().getString("token"),
                "LBC");
        call.enqueue(new Callback<GetSubscriptionPlanListModelClass>() {
            @Override
            public void onResponse(Call<GetSubscriptionPlanListModelClass> call, Response<GetSubscriptionPlanListModelClass> response) {
                Log.e("TAG", "getSubscriptionPlan- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // Checking isShowing first means a dialog that was never shown is left alone.
                if (mDialog != null && mDialog.isShowing())
                    mDialog.dismiss();
                // An unsuccessful response, an empty body or a null record leaves every stored key
                // and view unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().record != null) {
                        String subName = response.body().record.getPlanName();

                        // hasPro and IS_EXPIRE gate the live card in onClick. subscribeText feeds
                        // the subscribe button the next time onCreateView runs.
                        PowerPreference.getDefaultFile().putString("subscribeText", subName);
                        Log.e("endDate", response.body().record.endData + "");
                        PowerPreference.getDefaultFile().putInt(Constants.SUBSCRIPTION_ID, response.body().record.getId());
                        PowerPreference.getDefaultFile().putBoolean("hasPro", response.body().record.isHasProVersion());
                        PowerPreference.getDefaultFile().putString("planName", response.body().record.getPlanName());

                        PowerPreference.getDefaultFile().putBoolean("hasEnterprise", response.body().record.isHasEnterpriseVersion());
                        PowerPreference.getDefaultFile().putString("PaymentMode", response.body().record.getPaymnetMode());
                        PowerPreference.getDefaultFile().putBoolean(Constants.IS_TRY_AVAILABLE, response.body().record.isTrialAvailable());
                        PowerPreference.getDefaultFile().putBoolean(Constants.IS_TRIAL, response.body().record.isTrial());

                        // Storage is updated only when both used and given values are present, and
                        // both must parse as integers. An already stored record is reused so its
                        // other fields survive.
                        if (response.body().record.storageUsed != null && response.body().record.storageGiven != null) {
                            GetStorageModel.Record record = PowerPreference.getDefaultFile().getObject(Constants.STORAGE_DATA, GetStorageModel.Record.class);
                            if (record == null) {
                                record = new GetStorageModel.Record();
                            }
                            record.setUsedStorage(Integer.parseInt(response.body().record.storageUsed));
                            record.setCapacity(Integer.parseInt(response.body().record.storageGiven));
                            // calculatePercentage is passed the given value first and the used
                            // value second; its result is stored as text.
                            record.setTotalPercentage("" + new CommonUtilities().calculatePercentage(response.body().record.storageGiven, response.body().record.storageUsed));
                            PowerPreference.getDefaultFile().setObject(Constants.STORAGE_DATA, record);
                        }
                        // With an end date, expiry and trial state decide the card. Without one,
                        // the payment mode decides (else branch at the end).
                        if (response.body().record.endData != null) {

                            Log.e("ifEndDate", "yes");
                            // Both dates are cut to yyyy/MM/dd, so the time part of the server
                            // value is dropped before any comparison with now.
                            String startDate = Utils.getDateFormatFromOneToOther(response.body().record.startDate,
                                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd");
                            String endDate = Utils.getDateFormatFromOneToOther(response.body().record.endData,
                                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd");

                            // Must run before the next condition: it writes the IS_EXPIRE value
                            // that condition reads.
                            checkSubscribeDate(endDate, response.body().record.planName);

                        if (PowerPreference.getDefaultFile().getBoolean(Constants.IS_EXPIRE))
                            {
                                binding.btnExpireData.setText(subName);
                                PowerPreference.getDefaultFile().putString("subscribeText", subName);
                                binding.cardViewSubscribe.setVisibility(View.VISIBLE);
                            }else if (response.body().record.isTrial()){
                                try {
                                    // The end date string parses to midnight of that day in the
                                    // device time zone; the countdown below measures from now to
                                    // that midnight.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                                    Date strDate = sdf.parse(startDate);
                                    Date endsDate = sdf.parse(endDate);

                                    Date vDate = endsDate;
                                    long different = vDate.getTime() - new Date().getTime();

                                    long secondsInMilli = 1000;
                                    long minutesInMilli = secondsInMilli * 60;
                                    long hoursInMilli = minutesInMilli * 60;
                                    long daysInMilli = hoursInMilli * 24;

                                    // Integer division and remainder split the remaining
                                    // milliseconds. For 1 day 3 h 20 m left, different is
                                    // 98,400,000: dividing by 86,400,000 gives 1 day with
                                    // 12,000,000 left, then 3 hours with 1,200,000 left, then 20
                                    // minutes. Java truncates toward zero.
                                    long elapsedDays = different / daysInMilli;
                                    different = different % daysInMilli;

                                    long elapsedHours = different / hoursInMilli;
                                    different = different % hoursInMilli;

                                    long elapsedMinutes = different / minutesInMilli;
                                    different = different % minutesInMilli;

                                    dayDifference = Long.toString(elapsedDays);
                                    Log.e("dayDifference ", elapsedDays + "");
                                    Log.e("dayDifference ", dayDifference);

                                    String provider = "";
                                    // With less than a day left, the label uses hours if any
                                    // (plural resource above one hour, singular at exactly one),
                                    // else minutes if any, else the day resource with 1. With a
                                    // day or more it uses the day resource with elapsedDays + 1,
                                    // so 1 day 3 h shows 2.
                                    if (elapsedDays <= 0) {
                                        if (elapsedHours > 0) {
                                            if (elapsedHours > 1)
                                                provider = mActivity.getResources().getString(R.string.expires_in_hours, "" + elapsedHours);
                                            else
                                                provider = mActivity.getResources().getString(R.string.expires_in_hour, "" + elapsedHours);
                                        } else {
                                            if (elapsedMinutes > 0)
                                                provider = mActivity.getResources().getString(R.string.expires_in_min, "" + elapsedMinutes);
                                            else {
                                                provider = mActivity.getResources().getString(R.string.expires_in, "" + ++elapsedDays);
                                            }
                                        }
                                    } else
                                        provider = mActivity.getResources().getString(R.string.expires_in, "" + ++elapsedDays);
                                    // The pre-increments above change elapsedDays itself, so
                                    // freeDays stores the bumped count (2 in the example). The
                                    // hour and minute cases store 0 while time is still left.
                                    PowerPreference.getDefaultFile().setString("freeDays", String.valueOf(elapsedDays));
                                    binding.cardViewSubscribe.setVisibility(View.VISIBLE);
                                    binding.btnExpireData.setText(provider);
                                    // The congratulations popup reads freeDays, which is why that
                                    // key is written before this check.
                                    if (PowerPreference.getDefaultFile().getBoolean(Constants.SHOW_CONGRATULATION_DIALOG))
                                        showCongratulationsPopup();
                                    // The countdown text is saved as subscribeText, so the next
                                    // onCreateView shows it until the plan call replaces it.
                                    PowerPreference.getDefaultFile().putString("subscribeText", provider);
                                } catch (Exception e) {
                                }
                            }  else {
                                // A plan with an end date that is neither expired nor on trial
                                // hides the card.
                                binding.cardViewSubscribe.setVisibility(View.GONE);

                            }


                        } else {
                            // With no end date, the card is shown only when the plan has no
                            // payment mode, and it shows the plan name.
                            binding.cardViewSubscribe.setVisibility((response.body().record.getPaymnetMode() == null ||
                                    response.body().record.getPaymnetMode().isEmpty()) ? View.VISIBLE : View.GONE);
                            binding.btnExpireData.setText(subName);
                            PowerPreference.getDefaultFile().putString("subscribeText", subName);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSubscriptionPlanListModelClass> call, Throwable t) {
                // A network failure changes no stored keys or card views, only the loading dialog.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sets IS_EXPIRE from a yyyy/MM/dd end date. A later day keeps the plan active and shows its
     * name; any other day marks it expired and shows the card with LICENSE_EXPIRED. On the end day
     * itself the date parses to that day's midnight, which has already passed, so d.after(now) is
     * false and the plan counts as expired.
     */
    private void checkSubscribeDate(String endDate, String planName) {
        String dateStop = endDate;

        Date d = null;

        // This pattern must match the target format passed to Utils.getDateFormatFromOneToOther in
        // getSubscriptionPlan, or parsing fails.
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        try {
            d = formatter.parse(dateStop);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (d.after(new Date())) {
            PowerPreference.getDefaultFile().putBoolean(Constants.IS_EXPIRE, false);
            binding.btnExpireData.setText(planName);

        } else {
            binding.cardViewSubscribe.setVisibility(View.VISIBLE);
            PowerPreference.getDefaultFile().putBoolean(Constants.IS_EXPIRE, true);
            binding.btnExpireData.setText((Constants.LICENSE_EXPIRED));

        }
    }
}
