/*
 * Supplies the intro slider pages and reads the "isVideoAvailable" flag from the default
 * PowerPreference file on every call. When the flag is set, page 0 is the intro video and the
 * slider pages move up by one, so the slider fragments still get indexes 0 to 2. The page count
 * changes with the flag: four with the video and three without.
 */
package com.dornevo.bodycam.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dornevo.bodycam.activity.ui.IntroVideoFragment;
import com.dornevo.bodycam.activity.ui.SliderItemFragment;
import com.preference.PowerPreference;

public class SliderPagerAdapter extends FragmentPagerAdapter {


    public SliderPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // For example, with the video, pager position 3 asks for slider index 2. Without it,
        // position 2 asks for slider index 2.
        if (PowerPreference.getDefaultFile().getBoolean("isVideoAvailable")) {
            if (position == 0) {
                return IntroVideoFragment.newInstance(position);
            } else {
                return SliderItemFragment.newInstance(position - 1);
            }
        } else {
            return SliderItemFragment.newInstance(position);
        }
    }

    @Override
    public int getCount() {
        Log.e("isVideoAvailable>>>", "" + PowerPreference.getDefaultFile().getBoolean("isVideoAvailable"));
        // Three slider pages, plus one when the video page is shown.
        if (PowerPreference.getDefaultFile().getBoolean("isVideoAvailable"))
            return 4;
        else
            return 3;
    }

}
