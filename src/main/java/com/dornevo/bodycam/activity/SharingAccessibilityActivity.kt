/*
 * Shows two tabs backed by AddRequestFragment and ApprovedRequestFragment in a ViewPager, and
 * keeps tab taps and page swipes in sync in both directions. Between onStart and onStop it listens
 * for "on_notification_lbc" broadcasts. When notify_type is "OnLBCInvitationReceived", it
 * recreates itself so both fragments are rebuilt. onStart also asks DrawFloatingCommon to show its
 * call-me and watch-me overlays in binding.container. Back, including the home icon, leads to
 * MainActivity in a fresh task when the screen was opened with a "fromNotification" extra.
 */
package com.dornevo.bodycam.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.dornevo.bodycam.R
import com.dornevo.bodycam.activity.ui.AddRequestFragment
import com.dornevo.bodycam.activity.ui.ApprovedRequestFragment
import com.dornevo.bodycam.databinding.ActivitySharingAccessibilityBinding
import com.dornevo.bodycam.helper.DrawFloatingCommon

class SharingAccessibilityActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySharingAccessibilityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivitySharingAccessibilityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.tab_text_1));
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.tab_text_2));
        // The count is read after both tabs are added, so the adapter serves exactly two pages.
        val tabsCount = binding.tabs.tabCount
        //Creating our pager adapter
        val adapter = MyAdapter(supportFragmentManager, tabsCount)
        //Adding adapter to pager
        binding.viewPager.adapter = adapter
        //Keeping tabs in sync with swiped pages
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        // Tab taps move the pager, and the page listener above moves the tab indicator when the
        // user swipes.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.ivHomeIcon.setOnClickListener {
            // Routing through onBackPressed means the home icon also gets the notification-launch
            // handling.
            onBackPressed()
        }
    }

    /**
     * The helper is created on the first onStart and kept across stop and start.
     */
    private var drawFloatingCommon: DrawFloatingCommon? = null

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("on_notification_lbc")
        registerReceiver(broadcastReceiver, intentFilter)

        // On first start a new helper gets true. Later starts pass true only when checkIsInit()
        // reports the overlay is not set up.
        if (null == drawFloatingCommon) {
            drawFloatingCommon = DrawFloatingCommon()
            drawFloatingCommon!!.showCallMeFloating(this, binding.container, true)
        } else {
            drawFloatingCommon!!.showCallMeFloating(
                this,
                binding.container, !drawFloatingCommon!!.checkIsInit()
            )
        }
        // The block above has already set drawFloatingCommon, so this check is false and the
        // watch-me overlay takes the else branch with !checkWatchMeIsInit().
        if (null == drawFloatingCommon) {
            drawFloatingCommon = DrawFloatingCommon()
            drawFloatingCommon!!.showWatchMeFloating(this, binding.container, true)
        } else {
            drawFloatingCommon!!.showWatchMeFloating(
                this,
                binding.container, !drawFloatingCommon!!.checkWatchMeIsInit()
            )
        }
    }

    /**
     * getCount returns totalTabs. Any position past 1 falls back to AddRequestFragment.
     */
    class MyAdapter(fm: FragmentManager, internal var totalTabs: Int) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    AddRequestFragment()
                }
                1 -> {
                    ApprovedRequestFragment()
                }
                else -> {
                    AddRequestFragment()
                }
            }
        }

        override fun getCount(): Int {
            return totalTabs
        }
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("on_notification_lbc" == intent.action) {
                if (intent.hasExtra("notify_type")) {
                    if (intent.getStringExtra("notify_type").equals("OnLBCInvitationReceived")) {
                        // recreate() runs onStop and onStart again, so the receiver is
                        // unregistered and registered anew.
                        this@SharingAccessibilityActivity.recreate()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // NEW_TASK with NO_HISTORY opens MainActivity. finishAffinity() then closes this activity
        // and those below it in the task that share its affinity.
        if (intent.hasExtra("fromNotification")) {
            startActivity(
                Intent(applicationContext, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            )
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        // Pairs with the registerReceiver call in onStart, so each start/stop cycle registers
        // exactly once.
        unregisterReceiver(broadcastReceiver)
        super.onStop()
    }
}
