/*
 * Plays a sequence of image ads stored as a JSON list under "list" in the "ad" PowerPreference
 * file, each for its own duration, with a progress bar. Pages are enabled one at a time: the pager
 * counts only enabled records, and each timer finish enables the next record and moves the pager
 * to it, whose onPageSelected restarts the timer for the new position. Tapping an ad opens it in
 * WebViewActivity and stops the timer; onResume restarts it with the seconds left. After the last
 * ad, or when there are no ads, goBack leaves the screen.
 */
package com.dornevo.bodycam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.CountDownTimerWithPause;
import com.dornevo.bodycam.retrofit.AddvertismentBean;
import com.preference.PowerPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddScreenActivity extends AppCompatActivity {

    private ProgressBar mProgressBar;
    CountDownTimerWithPause mCountDownTimer;
    ViewPager mViewPager;
    private ImageView iv_add;

    ViewPagerAdapter mViewPagerAdapter;
    /**
     * Raw result of parsing the stored JSON; Gson returns null when the stored string is null.
     */
    List<AddvertismentBean.RecordDTO> addvertismentBean1 = new ArrayList<>();
    /**
     * Working list read by the adapter, the timer and setProgresss; the adapter is given this same
     * instance.
     */
    List<AddvertismentBean.RecordDTO> addvertismentBean = new ArrayList<>();
    /**
     * Set when an ad is tapped so that onResume knows to restart the timer.
     */
    boolean flag;
    /**
     * Milliseconds left at the last tick; onResume turns it into whole seconds.
     */
    long lefttime;
    /**
     * Ticks since the current ad started; drives the progress bar.
     */
    int tickCount = 0;
    int time;
    /**
     * Index of the ad on screen, shared by the pager listener and the timer callbacks.
     */
    int position = 0;
    String type1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_add_screen);

        getIntent().getExtras();
        String str = PowerPreference.getFileByName("ad").getString("list");
        Log.e("data:-->", "" + str);

        Type type = new TypeToken<List<AddvertismentBean.RecordDTO>>() {
        }.getType();
        addvertismentBean1 = new Gson().fromJson(str, type);
        if (addvertismentBean1 != null) {
            for (int i = 0; i < addvertismentBean1.size(); i++) {
                addvertismentBean.add(addvertismentBean1.get(i));
            }
        }
        // Decides in goBack whether to only finish ("kill") or to open MainActivity.
        type1 = getIntent().getStringExtra("type");

        mViewPager = findViewById(R.id.viewPagerMain);
        mViewPagerAdapter = new ViewPagerAdapter(AddScreenActivity.this, addvertismentBean);
        mViewPager.setAdapter(mViewPagerAdapter);
        mProgressBar = findViewById(R.id.progressbar);

        // Enables only the first record; the timer enables later ones in order.
        if (addvertismentBean.size() != 0) {
            addvertismentBean.get(position).setEnabled(true);
            mViewPagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(position);
        }


        // setCurrentItem in onFinish also fires onPageSelected, which cancels and restarts the
        // timer; a manual swipe does the same. mCountDownTimer is set by setProgresss at the end
        // of onCreate, before any swipe can happen.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int i) {
                Log.e("TAG", "auto>>>>>: auto");
                position = i;
                mCountDownTimer.cancel();
                setProgresss();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // With no ads this calls goBack at once.
        setProgresss();

    }

    class ViewPagerAdapter extends PagerAdapter {
        Context context;
        List<AddvertismentBean.RecordDTO> addvertismentBean;
        LayoutInflater mLayoutInflater;

        public ViewPagerAdapter(Context context, List<AddvertismentBean.RecordDTO> addvertismentBean1) {
            this.context = context;
            this.addvertismentBean = addvertismentBean1;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            int j = 0;
            for (int i = 0; i < addvertismentBean.size(); i++) {
                if (addvertismentBean.get(i).isEnabled()) {
                    j++;
                }
            }
            return j;
        }

        public void setData(List<AddvertismentBean.RecordDTO> bean) {
            this.addvertismentBean = bean;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The item layout's root must be a LinearLayout, otherwise this cast throws
            // ClassCastException; destroyItem relies on the same cast.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // inflating the item_ad_viewpager.xml
            View itemView = mLayoutInflater.inflate(R.layout.item_ad_viewpager, container,
                    false);
            // referencing the image view from the item_ad_viewpager.xml file
            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);

            // The pager position is used as a list index; because records are enabled here in list
            // order, page i shows record i.
            iv_add.setImageBitmap(convertImageBase64(addvertismentBean.get(position).getFile()));

            // The click uses this page's position, not the shared field. Cancelling the timer and
            // setting flag make onResume restart it with the time left.
            iv_add.setOnClickListener(v -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "Advertisement");
                intent.putExtra("link", addvertismentBean.get(position).getUrl());
                startActivity(intent);
                mCountDownTimer.cancel();
                flag = true;

            });


            // Adding the View
            Objects.requireNonNull(container).addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }

    private void setProgresss() {
        tickCount = 0;
        // An empty list leaves nothing to show, so the screen is left at once.
        if (addvertismentBean.isEmpty()) {
            goBack();
        } else {
            // The duration is in seconds; timerStart multiplies it by 1000.
            time = addvertismentBean.get(position).getDuration();
            Log.e("TAG", "time>>>>>1111111: " + time);
            mProgressBar.setProgress(tickCount);
            Log.e("TAG", "setProgresss:>>>>>> " + time);
            timerStart(time);

        }

    }

    private void timerStart(int time2) {
        mProgressBar.setProgress(tickCount);
        // Ticks every second over time2 seconds. tickCount is not reset here, so when onResume
        // restarts with the time left, the bar continues from where it stopped.
        mCountDownTimer = new CountDownTimerWithPause(time2 * 1000, 1000, true) {
            @Override
            public void onTick(long timeleft) {
                lefttime = timeleft;
                tickCount++;
                // The fill spreads the ticks over the ad's duration, e.g. 10 s gives 10 per tick.
                mProgressBar.setProgress(tickCount * 100 / addvertismentBean.get(position).getDuration());
                Log.e("Log_tag", "Tick of Progress" + tickCount);
            }

            @Override
            public void onFinish() {
                mProgressBar.setProgress(100);
                // If this is not the last ad, the next one is enabled so that getCount grows, and
                // the pager moves to it; onPageSelected then starts its timer.
                if (position != addvertismentBean.size() - 1) {
                    position++;
                    addvertismentBean.get(position).setEnabled(true);
                    mViewPagerAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(position);
                    Log.e("TAG", "position>>>>>: " + position);
                } else {
                    goBack();
                }
            }
        }.create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (flag) {
            // Whole seconds left, rounded down: 4500 ms gives 4 s.
            time = (int) (lefttime / 1000);
            Log.e("TAG", "time>>>>>: " + time);
            timerStart(time);
            flag = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no timer was ever started; cancelling keeps ticks from reaching a finished
        // activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    public Bitmap convertImageBase64(String imageString) {
        Bitmap bitmap;

        // Only the text after the first comma is decoded, e.g. for "a,b" only "b"; a string with
        // no comma throws ArrayIndexOutOfBoundsException. decodeByteArray returns null for bytes
        // that are not an image.
        byte[] decodedString = Base64.decode(imageString.split(",")[1], Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        Log.e("TAG", "convertImageBase64:>>>>>>>> " + bitmap);
        return bitmap;
    }

    private void goBack() {

        // The null check comes first, so a missing extra takes the MainActivity path.
        if (type1 != null && type1.equals("kill")) {
            finish();
        } else {
            // The flags clear the current task, so MainActivity starts as its only activity.
            startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }
}
