/*
 * Settings screen with six tappable views, each opening an activity. onCreateView inflates the
 * view binding and registers the fragment itself as the click listener for all six, so every tap
 * goes through onClick, which picks the target activity by view id. onDestroyView then drops the
 * binding.
 */
package com.dornevo.bodycam.activity.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.activity.AddRequestsActivity;
import com.dornevo.bodycam.activity.LiveDataListActivity;
import com.dornevo.bodycam.activity.ManageGroupsActivity;
import com.dornevo.bodycam.activity.SharingAccessibilityActivity;
import com.dornevo.bodycam.activity.SyncSettingsActivity;
import com.dornevo.bodycam.databinding.FragmentSettingsBinding;
import com.preference.PowerPreference;

import io.realm.Realm;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * Set only between onCreateView and onDestroyView; outside that window it is null.
     */
    private FragmentSettingsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        binding.activeLiveLayout.setOnClickListener(this);
        binding.manageGroupsLayout.setOnClickListener(this);
        binding.contactReq.setOnClickListener(this);
        binding.manageAccess.setOnClickListener(this);
        binding.syncSettings.setOnClickListener(this);
        binding.ivLiveList.setOnClickListener(this);
        // Logs the stored isPremium flag at error level each time the view is created; nothing on
        // screen depends on it.
        Log.e("isPremium>>>",""+ PowerPreference.getDefaultFile().getBoolean("isPremium"));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the view hierarchy be collected while the fragment instance
        // itself may live on, for example on the back stack.
        binding = null;
    }

    @Override
    public void onClick(View view) {
        // Any id without a case falls through and does nothing.
        switch (view.getId()){
            case R.id.activeLiveLayout:
                // The Intent is built with Realm's application context, but the fragment's own
                // startActivity launches it from the host activity.
                startActivity(new Intent(Realm.getApplicationContext(), LiveDataListActivity.class));
                break;

            case R.id.manageGroupsLayout:
                startActivity(new Intent(Realm.getApplicationContext(), ManageGroupsActivity.class));
                break;

            case R.id.contact_req:
                startActivity(new Intent(Realm.getApplicationContext(), AddRequestsActivity.class));
                break;

            case R.id.ivLiveList:
                // The live-list icon opens the same activity as the active-live row above.
                startActivity(new Intent(Realm.getApplicationContext(), LiveDataListActivity.class));
                break;
                case R.id.manage_access:
                startActivity(new Intent(Realm.getApplicationContext(), SharingAccessibilityActivity.class));
                break;

            case R.id.syncSettings:
                startActivity(new Intent(Realm.getApplicationContext(), SyncSettingsActivity.class));
                break;
        }
    }
}
