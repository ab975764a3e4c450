/*
 * Settings screen that loads saved flags from the PowerPreference default file into its switches
 * and segmented control, then writes every user change back to that file. The Wi-Fi-only, SOS,
 * emergency-call and active-live switches each store a boolean and update a matching caption. The
 * SOS and call switches also ask the shared DrawFloatingCommon helper to show or hide the floating
 * buttons drawn inside container. The segmented control stores the bidirectional flag and sets the
 * voice-call volume through setCallMode. onStart creates or refreshes the helper and the language
 * label, so the helper exists by the time the user can toggle a switch.
 */
package com.dornevo.bodycam.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.EmergencyCallWidgetService;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.helper.Variables;
import com.preference.PowerPreference;

import java.util.Objects;

public class SyncSettingsActivity extends AppCompatActivity {


    SwitchCompat switchWifiOnly, switchCall;
    SwitchCompat switchShowSos, switchActiveLive;
    /**
     * Request code passed to startActivityForResult for the overlay settings page and matched
     * again in onActivityResult.
     */
    private static final int DRAW_OVER_OTHER_APP_PERMISSION = 123;
    TextView tvName;
    /**
     * Set from the segmented control: true for segment 0 and false for segment 1.
     */
    private  boolean   isVoiceMax;
    private  AppCompatActivity mActivity;
    TextView tvMessage, tvCall,tvSOSMsg,txtShowMessageEmergency;
    TextView txtActiveMessage;
    static Boolean isTouched = false;
    private RelativeLayout rlSwitchCallSetting, rlSelectLanguage;
    private SegmentedButtonGroup buttonGroup_witchSp;
    /**
     * Created in refreshFloatingIcons, which onStart calls; the SOS and call switch listeners
     * dereference it, so they rely on onStart having run first.
     */
    private DrawFloatingCommon drawFloatingCommon;
    private ConstraintLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces light mode for the whole app process, not just this screen, and does so before
        // the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_sync_settings);
        mActivity = this;

        Toolbar toolbar = findViewById(R.id.main_toolbar);

        setSupportActionBar(toolbar);
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        Objects.requireNonNull(ab)
                .setDisplayHomeAsUpEnabled(true);

        switchWifiOnly = (SwitchCompat) findViewById(R.id.switchWifiOnly);
        switchCall = (SwitchCompat) findViewById(R.id.switchCall);
        switchShowSos = (SwitchCompat) findViewById(R.id.switchShowSos);
        tvMessage = (TextView) findViewById(R.id.txtShowMessage);
        buttonGroup_witchSp = (SegmentedButtonGroup) findViewById(R.id.buttonGroup_witchSp);
        rlSwitchCallSetting = (RelativeLayout) findViewById(R.id.rlSwitchCallSetting);
        tvCall = (TextView) findViewById(R.id.tvCall);
        tvSOSMsg = (TextView) findViewById(R.id.tvSOSMsg);
        txtShowMessageEmergency= (TextView)findViewById(R.id.txtShowMessageEmergency);
        switchActiveLive = (SwitchCompat) findViewById(R.id.switchActiveLive);
        txtActiveMessage = (TextView) findViewById(R.id.txtActiveMessage);
        rlSelectLanguage = (RelativeLayout) findViewById(R.id.rlSelectLanguage);
        container = findViewById(R.id.container);

        tvName = findViewById(R.id.tvName);

        rlSwitchCallSetting.setVisibility(View.GONE);
        Log.e("ACTIVE_MODEL>>" ,"" + PowerPreference.getDefaultFile().getString("active_country_name", ""));
        // Switches are restored before their listeners are attached below, so loading saved state
        // neither rewrites preferences nor calls drawFloatingCommon, which is still null at this
        // point.
        switchWifiOnly.setChecked(PowerPreference.getDefaultFile().getBoolean(Variables.syncSetting, false));
        switchShowSos.setChecked(PowerPreference.getDefaultFile().getBoolean(Variables.showSOS,false));


        switchCall.setChecked(PowerPreference.getDefaultFile().getBoolean(Variables.showCallSOS,false));
        switchActiveLive.setChecked(PowerPreference.getDefaultFile().getBoolean(Variables.showActiveLive,false));
        if(!PowerPreference.getDefaultFile().getBoolean(Variables.showSOS)){
            switchShowSos.setChecked(false);
        }else {
            switchShowSos.setChecked(true);
        }
        // setPosition also runs before the position listener exists, so opening the screen does
        // not change the call volume; a true flag selects segment 0 and anything else selects
        // segment 1.
        if(PowerPreference.getDefaultFile().getBoolean(Variables.isBidirectional)){
            buttonGroup_witchSp.setPosition(0,true);
        }else{
            buttonGroup_witchSp.setPosition(1,true);
        }
        rlSelectLanguage.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, LanguageSelectionActivity.class));
        });


        // Uses the stored countryCode when it is non-empty and otherwise
        // Constants.defaultEmergencyNumber; for example, countryCode "112" gives "Show Call 112".
        if (PowerPreference.getDefaultFile().getString("countryCode") != null && !PowerPreference.getDefaultFile().getString("countryCode").equals("")) {
            tvCall.setText("Show Call " + PowerPreference.getDefaultFile().getString("countryCode"));
        } else {
            tvCall.setText("Show Call " + Constants.defaultEmergencyNumber);
        }


        // Captions are derived from the switch states just restored and match what the listeners
        // would set for the same state.
        if (switchCall.isChecked()) {
            txtShowMessageEmergency.setText(R.string.always_show_emergency_call_floating_button);
        }else {
            txtShowMessageEmergency.setText(R.string.dont_show_emergency_call_floating_button);
        }

        if (switchShowSos.isChecked()) {
            tvSOSMsg.setText(R.string.always_show_sos_floating_button);
        } else {

            tvSOSMsg.setText(R.string.dont_show_sos_floating_button);
        }


        if (switchActiveLive.isChecked()) {
            txtActiveMessage.setText(R.string.txt_always_show_active_live);
        } else {
            txtActiveMessage.setText(R.string.txt_dont_show_active_live);
        }

        // Each listener persists the new state first and then updates its caption; the Wi-Fi
        // caption is set only here, when the switch changes.
        switchWifiOnly.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PowerPreference.getDefaultFile().setBoolean(Variables.syncSetting, true);
                tvMessage.setText("Upload recordings to cloud when wifi is connected");
            } else {
                PowerPreference.getDefaultFile().setBoolean(Variables.syncSetting, false);
                tvMessage.setText("Uploaded recordings to cloud in mobile data and wifi");
            }
        });


        // Besides persisting showSOS, this shows or hides the SOS (watch-me) floating button
        // inside container through the shared helper.
        switchShowSos.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PowerPreference.getDefaultFile().setBoolean(Variables.showSOS,true);
                tvSOSMsg.setText(R.string.always_show_sos_floating_button);
                drawFloatingCommon.showWatchMeFloating(SyncSettingsActivity.this, container,true);
            } else {

                PowerPreference.getDefaultFile().setBoolean(Variables.showSOS,false);
                tvSOSMsg.setText(R.string.dont_show_sos_floating_button);
                drawFloatingCommon.showWatchMeFloating(SyncSettingsActivity.this, container,false);

            }
        });


        // Same pattern as the SOS switch, for showCallSOS and the floating call button.
        switchCall.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                PowerPreference.getDefaultFile().setBoolean(Variables.showCallSOS,true);
                txtShowMessageEmergency.setText(R.string.always_show_emergency_call_floating_button);
                drawFloatingCommon.showCallMeFloating(SyncSettingsActivity.this, container,true);
            } else {
                PowerPreference.getDefaultFile().setBoolean(Variables.showCallSOS,false);
                txtShowMessageEmergency.setText(R.string.dont_show_emergency_call_floating_button);
                drawFloatingCommon.showCallMeFloating(SyncSettingsActivity.this, container,false);
            }

        });
        switchActiveLive.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                PowerPreference.getDefaultFile().setBoolean(Variables.showActiveLive,true);
                txtActiveMessage.setText(R.string.txt_always_show_active_live);
            } else {
                PowerPreference.getDefaultFile().setBoolean(Variables.showActiveLive,false);
                txtActiveMessage.setText(R.string.txt_dont_show_active_live);
            }

        });
        // Segment 0 stores isBidirectional as true and raises the voice-call volume to its
        // maximum; segment 1 stores false and drops the volume to 1. Any other position matches no
        // case and changes nothing.
        buttonGroup_witchSp.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {
                switch (position) {
                    case 0:
                        isVoiceMax = true;
                        setCallMode(true);
                        PowerPreference.getDefaultFile().setBoolean(Variables.isBidirectional, true);

                        break;
                    case 1:
                        isVoiceMax = false;
                        setCallMode(false);
                        PowerPreference.getDefaultFile().setBoolean(Variables.isBidirectional, false);

                        break;
                }
            }
        });

    }

    /**
     * On API 23 and above without overlay permission, asks the user to grant it; below API 23
     * there is no runtime grant, so nothing is shown.
     */
    private void askForSystemOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23) {

            if (!Settings.canDrawOverlays(this)) {
                new AlertDialog.Builder(this)
                        .setTitle("Draw on other apps")
                        .setMessage("Please allow LBC app to draw on other app permission this will allow you to go live on Watch me form anywhere without opening the app.")
                        .setPositiveButton("Setup now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName()));
                                // Opens the system overlay-permission page for this package; the
                                // user's return comes back to onActivityResult under
                                // DRAW_OVER_OTHER_APP_PERMISSION.
                                startActivityForResult(intent, DRAW_OVER_OTHER_APP_PERMISSION);

                            }
                        })
                        .setNegativeButton("Remind me later", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining unchecks the SOS switch, whose listener then stores
                                // showSOS as false and hides the button.
                                switchShowSos.setChecked(false);
                            }
                        })
                        .show();

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored here; the permission is checked again directly with
        // canDrawOverlays.
        if (requestCode == DRAW_OVER_OTHER_APP_PERMISSION) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    // setChecked fires the SOS listener only when the state actually changes; the
                    // listener then persists showSOS and shows the floating button.
                    switchShowSos.setChecked(true);

                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Stream type 0 is AudioManager.STREAM_VOICE_CALL. True sets it to getStreamMaxVolume and
     * false sets it to 1 rather than 0; flags 0 means no volume UI is shown. For example, a
     * maximum of 5 gives volume 5, or 1 when false.
     */
    public void setCallMode(boolean isVoiceMax) {
        AudioManager audioManager = (AudioManager) this.mActivity.getSystemService(AUDIO_SERVICE);
        int maxVolume = isVoiceMax ? audioManager.getStreamMaxVolume(0) : 1;
        audioManager.setStreamVolume(0, maxVolume, 0);
        Log.e("maxVolume:-->", maxVolume + "");
    }
    /**
     * Measures the view at its parent's exact width with an unspecified height to learn its full
     * height, then grows it from 1 px to that height; the parent must already be laid out.
     */
    public void expand(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height switches to WRAP_CONTENT so the view can still
                // resize for later content changes; earlier frames scale linearly toward the
                // target.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration is one millisecond per dp of height: 300 px at density 2.0 gives 150 ms.
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    public void collapse(final View view) {
        // Starts from the last measured height; a view that was never measured gives 0 here and
        // simply hides at the end.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame hides the view instead of setting its height to 0, so expand
                // re-measures before showing it again.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Same one-millisecond-per-dp rule as expand: 240 px at density 3.0 gives 80 ms.
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    /**
     * Showing starts FloatingWidgetService, but on API 23 and above only when overlay permission
     * is granted. The running check skips startService when Utils reports the service is already
     * up, and hiding stops it only when it is reported running.
     */
    private void showMainSOS(boolean show) {
        if (show) {
            if (Build.VERSION.SDK_INT >= 23) {

                if (Settings.canDrawOverlays(mActivity)) {

                    if (!new Utils().isMyServiceRunning(FloatingWidgetService.class, mActivity)) {
                        startService(new Intent(mActivity, FloatingWidgetService.class));

                    }
                }

            } else {
                if (!new Utils().isMyServiceRunning(FloatingWidgetService.class, mActivity)) {
                    startService(new Intent(mActivity, FloatingWidgetService.class));

                }

            }
        } else {

            if (new Utils().isMyServiceRunning(FloatingWidgetService.class, this)) {
                stopService(new Intent(this, FloatingWidgetService.class));

            }
        }
    }

    /**
     * Same start and stop pattern as showMainSOS, applied to EmergencyCallWidgetService.
     */
    private void showCallSOS(boolean show) {
       if (show) {

            if (Build.VERSION.SDK_INT >= 23) {

                if (Settings.canDrawOverlays(mActivity)) {

                    if (!new Utils().isMyServiceRunning(EmergencyCallWidgetService.class, mActivity)) {
                            startService(new Intent(mActivity, EmergencyCallWidgetService.class));

                    }
                }

            } else {
                if (!new Utils().isMyServiceRunning(EmergencyCallWidgetService.class, mActivity)) {
                        startService(new Intent(mActivity, EmergencyCallWidgetService.class));

                }

            }
        } else {
            if (new Utils().isMyServiceRunning(EmergencyCallWidgetService.class, this)) {
                stopService(new Intent(this, EmergencyCallWidgetService.class));
                
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the floating buttons
        // reflect the current state.
        refreshFloatingIcons();
        // The label is read from the language preference file, so a choice made in
        // LanguageSelectionActivity shows up on return; an empty value falls back to US English.
        String localeLanguage = PowerPreference.getFileByName(Constants.LanguagePrefFile).getString("active_country_name", "");
        if (localeLanguage != null && !localeLanguage.isEmpty()) {

           tvName.setText(PowerPreference.getFileByName(Constants.LanguagePrefFile).getString("active_country_name", ""));

        } else {
            tvName.setText("US English");
        }

    }

    /**
     * The first call creates the helper and shows the call button with true, and later calls pass
     * the negation of checkIsInit(). The second null check always finds the helper set by the
     * first block, so the watch-me button takes the else branch and receives
     * !checkWatchMeIsInit().
     */
    public void refreshFloatingIcons(){
        if (drawFloatingCommon == null) {
            drawFloatingCommon=new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(SyncSettingsActivity.this,container,true);

        } else {
            drawFloatingCommon.showCallMeFloating(SyncSettingsActivity.this,container,!drawFloatingCommon.checkIsInit());
        }
        if (drawFloatingCommon == null) {
            drawFloatingCommon=new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(SyncSettingsActivity.this, container,true);

        } else {
            drawFloatingCommon.showWatchMeFloating(SyncSettingsActivity.this, container,!drawFloatingCommon.checkWatchMeIsInit());
        }


    }
}
