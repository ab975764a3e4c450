/*
 * Builds an overlay view, once per instance, holding a draggable floating button, and decides what
 * a tap on it launches. A tap on that button sends free accounts and expired accounts to
 * SubscrptionPopup, with a "from" extra that tells the two apart. Any other account starts
 * RecordVideoNewActivity as an emergency recording when storage is available, and otherwise shows
 * the storage-full dialog. The button's starting offset comes from the saved X and Y strings in
 * the default PowerPreference file, with a computed bottom-center fallback.
 */
package com.dornevo.bodycam.customclasses;

import static com.dornevo.bodycam.helper.Constants.IS_EXPIRE;
import static com.dornevo.bodycam.helper.Constants.WATCH_ME_RAW_X;
import static com.dornevo.bodycam.helper.Constants.WATCH_ME_RAW_Y;
import static com.preference.PowerPreference.getDefaultFile;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.activity.RecordVideoNewActivity;
import com.dornevo.bodycam.activity.SubscrptionPopup;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.Variables;

public class WatchMeCustomView {
    private Activity mContext;
    private View mCustomView;
    private LayoutInflater mInflater;

    public WatchMeCustomView(Activity mContext) {
        this.mContext = mContext;
        this.mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inflates lazily on the first call and returns the same view afterwards, so the click
     * listener and the starting position are set only once; later changes to the saved coordinates
     * are not re-read by this instance.
     */
    public View getView()
    {
        if (mCustomView == null)
        {
            // Inflated without a parent, so layout parameters on the XML root are not applied
            // here.
            mCustomView=mInflater.inflate(R.layout.overlay_watch_me_layout, null);

            MovableFloatingActionButton fabMovable = mCustomView.findViewById(R.id.fabMovable);
            fabMovable.setOnClickListener(v -> {
                // Free accounts are checked before expiry, so a free account always gets the
                // "notExpire" popup whatever IS_EXPIRE holds; both flags are read at tap time, not
                // when the view is built.
                if (new CommonUtilities().isAccountFree()){
                    Intent watchMe = new Intent(mContext, SubscrptionPopup.class);
                    watchMe.putExtra("from", "notExpire");
                    watchMe.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(watchMe);
                }else {
                    if (getDefaultFile().getBoolean(IS_EXPIRE)) {
                        Intent watchMe = new Intent(mContext, SubscrptionPopup.class);
                        watchMe.putExtra("from", "expire");
                        watchMe.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(watchMe);

                    } else {

                            if (new CommonUtilities().isStorageAvailable()) {
                                // These static flags are set before the launch and stay set
                                // process-wide after it.
                                Variables.isPremium = true;
                                Variables.sync = true;

                                Intent i=new Intent(mContext, RecordVideoNewActivity.class);
                                i.putExtra("from","task");
                                i.putExtra("name","Emergency");
                                // The group id is read when the button is tapped, so a value saved
                                // after the view was built is still used.
                                i.putExtra("groupid",getDefaultFile().getInt(Variables.emergencyGroupId));
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mContext.startActivity(i);
                            } else {
                                new CommonUtilities().showStorageFullDialog(mContext,Constants.WATCH_ME, -1,false);

                            }

                    }
                }
            });

            // A saved, non-empty X string restores the last position; Y is parsed without its own
            // check, so it must hold a float whenever X does.
            if (getDefaultFile().getString(WATCH_ME_RAW_X) != null && !getDefaultFile().getString(WATCH_ME_RAW_X).isEmpty()){
                float x = Float.parseFloat(getDefaultFile().getString(WATCH_ME_RAW_X));
                float y = Float.parseFloat(getDefaultFile().getString(WATCH_ME_RAW_Y));
                fabMovable.setTranslationX(x);
                fabMovable.setTranslationY(y);
            }else {
                // Centers the button horizontally; for example, a 1080-pixel-wide screen and a
                // 120-pixel _45sdp give (1080 - 120) / 2 = 480, and integer division drops any
                // half pixel.
                int mWidth = ((mContext.getResources().getDisplayMetrics().widthPixels) - mContext.getResources().getDimensionPixelSize(R.dimen._45sdp)) / 2;
                int extranavi = mContext.getResources().getDimensionPixelSize(R.dimen._70ssp);
                // Places the button the _70ssp dimension above the bottom edge; for example, 2000
                // - 180 = 1820 on a 2000-pixel-tall display.
                int mHeight = (mContext.getResources().getDisplayMetrics().heightPixels) - extranavi;

                Log.e("mWidth>>", "" + mWidth);
                Log.e("mHeight>>", "" + mHeight);
                fabMovable.setTranslationX(mWidth);
                fabMovable.setTranslationY(mHeight);
            }
        }
        return mCustomView;
    }
}
