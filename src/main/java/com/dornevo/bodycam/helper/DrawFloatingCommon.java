/*
 * Adds two full-screen floating overlays to a container the caller supplies. One dials an
 * emergency number; the other is a movable watch-me view whose position is saved. Each overlay is
 * built at most once per instance, and only on a call with init true. Every call then shows or
 * hides the existing overlay based on the login flag and its own preference key. checkIsInit and
 * checkWatchMeIsInit tell callers whether building has happened yet.
 */
package com.dornevo.bodycam.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.MovableFloatingActionButton;
import com.dornevo.bodycam.customclasses.WatchMeCustomView;
import com.dornevo.bodycam.databinding.OverlayCallLayoutBinding;
import com.preference.PowerPreference;

public class DrawFloatingCommon {
    private View callView;
    private View watchMeView;

    public void showCallMeFloating(Activity activity, ViewGroup container, boolean init) {
        if (activity == null || container == null) return;
        // Later calls, and calls with init false, only refresh visibility. A second container
        // never receives a copy.
        if (init && callView == null) {
            OverlayCallLayoutBinding binding = OverlayCallLayoutBinding.inflate(LayoutInflater.from(activity), container, false);
            String number = emergencyNumber();
            binding.tvNumber.setText(number);
            // The number is read again at click time, so a changed preference is dialled even
            // though the label keeps the first value. ACTION_DIAL opens the dialler without
            // placing the call.
            View.OnClickListener dial = v -> activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + emergencyNumber())));
            binding.fabMovable.setOnClickListener(dial);
            binding.fabHead.setOnClickListener(dial);
            callView = binding.getRoot();
            container.addView(callView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Visible only when the user is logged in and the showCallSOS flag is set.
        if (callView != null) callView.setVisibility(visible(Variables.showCallSOS) ? View.VISIBLE : View.GONE);
    }

    public void showWatchMeFloating(Activity activity, ViewGroup container, boolean init) {
        if (activity == null || container == null) return;
        if (init && watchMeView == null) {
            watchMeView = new WatchMeCustomView(activity).getView();
            MovableFloatingActionButton fab = watchMeView.findViewById(R.id.fabMovable);
            if (fab != null) {
                // Every move stores the raw x and y as strings, overwriting the last saved
                // position.
                fab.setOnMovedListener((x, y) -> {
                    PowerPreference.getDefaultFile().setString(Constants.WATCH_ME_RAW_X, String.valueOf(x));
                    PowerPreference.getDefaultFile().setString(Constants.WATCH_ME_RAW_Y, String.valueOf(y));
                });
            }
            container.addView(watchMeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (watchMeView != null) watchMeView.setVisibility(visible(Variables.showSOS) ? View.VISIBLE : View.GONE);
    }

    public boolean checkIsInit() {
        return callView != null;
    }

    public boolean checkWatchMeIsInit() {
        return watchMeView != null;
    }

    /**
     * Reads the login flag from the login file and the overlay flag from the default file; a
     * missing key means hidden.
     */
    private static boolean visible(String key) {
        return PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin, false)
                && PowerPreference.getDefaultFile().getBoolean(key, false);
    }

    private static String emergencyNumber() {
        // Dials the stored countryCode value, falling back to the default number when it is empty
        // or missing.
        String number = PowerPreference.getDefaultFile().getString("countryCode");
        return TextUtils.isEmpty(number) ? Constants.defaultEmergencyNumber : number;
    }
}
