/*
 * Wraps the activity_sync_settings layout, exposing twenty-two typed fields: four SwitchCompat
 * toggles, thirteen TextViews, one ImageView, two RelativeLayouts, a SegmentedButtonGroup and
 * container. inflate creates the tree and delegates to bind, which looks up twenty-one children by
 * ID in declaration order and stops at the first absent one. In that case it throws an exception
 * naming that ID. container is never looked up: it is the root view itself cast to
 * ConstraintLayout, so the field and getRoot() return the same object. A binding that bind returns
 * therefore holds no null references.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.dornevo.bodycam.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivitySyncSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * SegmentedButtonGroup comes from the segmentedbutton library, so the view under
     * buttonGroup_witchSp must be that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final SegmentedButtonGroup buttonGroupWitchSp;

    @NonNull
    public final TextView changePass;

    /**
     * The same object as rootView, reachable both from this public field and from getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivArrow;

    /**
     * The two RelativeLayout fields are typed as such, so the views under these IDs must be
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rlSelectLanguage;

    @NonNull
    public final RelativeLayout rlSwitchCallSetting;

    /**
     * Each of the four switch fields must be a SwitchCompat; a framework Switch under one of these
     * IDs would fail the cast in bind.
     */
    @NonNull
    public final SwitchCompat switchActiveLive;

    @NonNull
    public final SwitchCompat switchCall;

    @NonNull
    public final SwitchCompat switchShowSos;

    @NonNull
    public final SwitchCompat switchWifiOnly;

    /**
     * This field and the TextView fields after it are all typed TextView, so any TextView subclass
     * under these IDs is accepted.
     */
    @NonNull
    public final TextView tvActive;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSOSMsg;

    @NonNull
    public final TextView tvSelectLanguage;

    @NonNull
    public final TextView tvShowSos;

    @NonNull
    public final TextView tvTittle;

    @NonNull
    public final TextView txtActiveMessage;

    @NonNull
    public final TextView txtShowMessage;

    @NonNull
    public final TextView txtShowMessageCallSetting;

    @NonNull
    public final TextView txtShowMessageEmergency;

    @NonNull
    public final TextView txtSpeechDescription;

    /**
     * The twenty-three parameters follow the field order exactly. Many share the type TextView, so
     * swapping two arguments at the call in bind would still compile but would store each view in
     * the other's field.
     */
    private ActivitySyncSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull SegmentedButtonGroup buttonGroupWitchSp, @NonNull TextView changePass,
            @NonNull ConstraintLayout container, @NonNull ImageView ivArrow,
            @NonNull RelativeLayout rlSelectLanguage, @NonNull RelativeLayout rlSwitchCallSetting,
            @NonNull SwitchCompat switchActiveLive, @NonNull SwitchCompat switchCall,
            @NonNull SwitchCompat switchShowSos, @NonNull SwitchCompat switchWifiOnly,
            @NonNull TextView tvActive, @NonNull TextView tvCall, @NonNull TextView tvName,
            @NonNull TextView tvSOSMsg, @NonNull TextView tvSelectLanguage,
            @NonNull TextView tvShowSos, @NonNull TextView tvTittle,
            @NonNull TextView txtActiveMessage, @NonNull TextView txtShowMessage,
            @NonNull TextView txtShowMessageCallSetting,
            @NonNull TextView txtShowMessageEmergency, @NonNull TextView txtSpeechDescription) {
        // rootView and container receive the same object from bind.
        this.rootView = rootView;
        this.buttonGroupWitchSp = buttonGroupWitchSp;
        this.changePass = changePass;
        this.container = container;
        this.ivArrow = ivArrow;
        this.rlSelectLanguage = rlSelectLanguage;
        this.rlSwitchCallSetting = rlSwitchCallSetting;
        this.switchActiveLive = switchActiveLive;
        this.switchCall = switchCall;
        this.switchShowSos = switchShowSos;
        this.switchWifiOnly = switchWifiOnly;
        this.tvActive = tvActive;
        this.tvCall = tvCall;
        this.tvName = tvName;
        this.tvSOSMsg = tvSOSMsg;
        this.tvSelectLanguage = tvSelectLanguage;
        this.tvShowSos = tvShowSos;
        this.tvTittle = tvTittle;
        this.txtActiveMessage = txtActiveMessage;
        this.txtShowMessage = txtShowMessage;
        this.txtShowMessageCallSetting = txtShowMessageCallSetting;
        this.txtShowMessageEmergency = txtShowMessageEmergency;
        this.txtSpeechDescription = txtSpeechDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyncSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout attributes are not resolved against a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyncSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout parameters here; attaching happens below, and only
        // when asked.
        View root = inflater.inflate(R.layout.activity_sync_settings, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ActivitySyncSettingsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block to report the first missing view.
        int id;
        missingId: {
            // id is set before each lookup, so on a break it names the failing ID; if
            // buttonGroup_witchSp is absent, the message names it and no further lookup runs.
            id = R.id.buttonGroup_witchSp;
            SegmentedButtonGroup buttonGroupWitchSp = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroupWitchSp == null) {
                break missingId;
            }

            id = R.id.changePass;
            TextView changePass = ViewBindings.findChildViewById(rootView, id);
            if (changePass == null) {
                break missingId;
            }

            // No lookup is needed because the root is the container. The cast runs after the first
            // two lookups, so a root that is not a ConstraintLayout throws ClassCastException
            // here, even when a later view such as ivArrow is also missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // id still holds R.id.changePass from before the cast, and it is replaced before this
            // lookup.
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.rlSelectLanguage;
            RelativeLayout rlSelectLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectLanguage == null) {
                break missingId;
            }

            id = R.id.rlSwitchCallSetting;
            RelativeLayout rlSwitchCallSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlSwitchCallSetting == null) {
                break missingId;
            }

            // The four switch lookups run consecutively; if switchCall and switchWifiOnly are both
            // absent, only switchCall is reported.
            id = R.id.switchActiveLive;
            SwitchCompat switchActiveLive = ViewBindings.findChildViewById(rootView, id);
            if (switchActiveLive == null) {
                break missingId;
            }

            id = R.id.switchCall;
            SwitchCompat switchCall = ViewBindings.findChildViewById(rootView, id);
            if (switchCall == null) {
                break missingId;
            }

            id = R.id.switchShowSos;
            SwitchCompat switchShowSos = ViewBindings.findChildViewById(rootView, id);
            if (switchShowSos == null) {
                break missingId;
            }

            id = R.id.switchWifiOnly;
            SwitchCompat switchWifiOnly = ViewBindings.findChildViewById(rootView, id);
            if (switchWifiOnly == null) {
                break missingId;
            }

            // The last twelve lookups all target TextViews, ending with txtSpeechDescription; a
            // miss there means all twenty earlier lookups already succeeded.
            id = R.id.tvActive;
            TextView tvActive = ViewBindings.findChildViewById(rootView, id);
            if (tvActive == null) {
                break missingId;
            }

            id = R.id.tvCall;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSOSMsg;
            TextView tvSOSMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvSOSMsg == null) {
                break missingId;
            }

            id = R.id.tvSelectLanguage;
            TextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectLanguage == null) {
                break missingId;
            }

            id = R.id.tvShowSos;
            TextView tvShowSos = ViewBindings.findChildViewById(rootView, id);
            if (tvShowSos == null) {
                break missingId;
            }

            id = R.id.tvTittle;
            TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }

            id = R.id.txtActiveMessage;
            TextView txtActiveMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtActiveMessage == null) {
                break missingId;
            }

            id = R.id.txtShowMessage;
            TextView txtShowMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtShowMessage == null) {
                break missingId;
            }

            id = R.id.txtShowMessageCallSetting;
            TextView txtShowMessageCallSetting = ViewBindings.findChildViewById(rootView, id);
            if (txtShowMessageCallSetting == null) {
                break missingId;
            }

            id = R.id.txtShowMessageEmergency;
            TextView txtShowMessageEmergency = ViewBindings.findChildViewById(rootView, id);
            if (txtShowMessageEmergency == null) {
                break missingId;
            }

            id = R.id.txtSpeechDescription;
            TextView txtSpeechDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtSpeechDescription == null) {
                break missingId;
            }

            // rootView is cast again and passed as the root. It is the same object as container,
            // which appears as the fourth argument.
            return new ActivitySyncSettingsBinding((ConstraintLayout) rootView, buttonGroupWitchSp,
                    changePass, container, ivArrow, rlSelectLanguage, rlSwitchCallSetting,
                    switchActiveLive, switchCall, switchShowSos, switchWifiOnly, tvActive, tvCall,
                    tvName, tvSOSMsg, tvSelectLanguage, tvShowSos, tvTittle, txtActiveMessage,
                    txtShowMessage, txtShowMessageCallSetting, txtShowMessageEmergency,
                    txtSpeechDescription);
        }
        // getResourceName gives the package:type/entry form of the last ID tried, which is the one
        // that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
