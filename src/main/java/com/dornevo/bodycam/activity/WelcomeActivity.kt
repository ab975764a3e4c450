/*
 * Shows a paged carousel of the items from Utils().prepareList() in a ViewPager2 through
 * YoutubeRecyclerAdapter, with a TabLayout as the page indicator. The theme is forced to light
 * mode.
 */
package com.dornevo.bodycam.activity

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornevo.bodycam.R
import com.dornevo.bodycam.adapter.YoutubeRecyclerAdapter
import com.dornevo.bodycam.customclasses.Utils

class WelcomeActivity : AppCompatActivity() {
    private val mActivity: AppCompatActivity = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_welcome)

        val viewPager2: ViewPager2 = findViewById(R.id.photos_viewpager)
        val tabLayout: TabLayout = findViewById(R.id.tab_layout)
        val btnSignUpSignIn: Button = findViewById(R.id.btnSignUpSignIn)

        val youtubeShortArrays = Utils().prepareList()
        val youtubeRecyclerAdapter = YoutubeRecyclerAdapter(mActivity, youtubeShortArrays)
        viewPager2.adapter = youtubeRecyclerAdapter

        // The empty configure lambda gives one untitled tab per page, so the tabs serve only as
        // position dots. attach() is what makes the tabs appear and follow the pager.
        TabLayoutMediator(
            tabLayout, viewPager2
        ) { tab: TabLayout.Tab, position: Int -> }
            .attach()

        btnSignUpSignIn.setOnClickListener {
        }

    }
}
