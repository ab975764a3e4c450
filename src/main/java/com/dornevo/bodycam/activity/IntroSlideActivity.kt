/*
 * Runs a swipeable intro slideshow and then records that the intro was seen and opens the next
 * screen. The pager listener changes which controls are visible as the user moves between pages:
 * the back and next arrows, the skip link and the final Start button. Both skip and Start go
 * through start(), which saves the "intro" preference and chooses the next activity from
 * Variables.isPremium. While the slides are showing, onCreate also asks StorageService to unpack
 * the "model-en-us" asset into the "model" storage folder.
 */
package com.dornevo.bodycam.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dornevo.bodycam.NovoTraxApplication
import com.dornevo.bodycam.R
import com.dornevo.bodycam.adapter.SliderPagerAdapter
import com.dornevo.bodycam.helper.Variables
import com.preference.PowerPreference
import org.vosk.Model
import org.vosk.android.StorageService

class IntroSlideActivity : AppCompatActivity() {
    private lateinit var viewPager: ViewPager
    private lateinit var adapter: SliderPagerAdapter
    private lateinit var button: Button
    lateinit var nextIv: ImageView
    lateinit var backIv: ImageView
    lateinit var app: NovoTraxApplication
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stable plus fullscreen layout flags let the content draw behind the status bar.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setContentView(R.layout.activity_into_slide)

        app = application as NovoTraxApplication

        // Logs the stored intro flag, which start() sets to "true".
        Log.e("TAG", "intro:>>>>>>>>>>> ${PowerPreference.getDefaultFile().getString("intro")}")
        viewPager = findViewById<ViewPager>(R.id.pagerIntroSlider)

        val tabs = findViewById<TabLayout>(R.id.tabs)
        button = findViewById(R.id.button)
        nextIv = findViewById(R.id.nextIv)
        backIv = findViewById(R.id.backIv)

        // view pager adapter
        adapter = SliderPagerAdapter(supportFragmentManager, 1)
        viewPager.adapter = adapter
        // The tabs mirror the pager's pages and act as page indicators.
        tabs.setupWithViewPager(viewPager)

        // skip button
        val tv_skip = findViewById<TextView>(R.id.tv_skip)
        tv_skip.setOnClickListener { start() }

        //back and forth btn
        backIv.setOnClickListener {
            // backIv is hidden on page 0 and nextIv on the last page, so these steps normally stay
            // within the page range.
            viewPager.currentItem = viewPager.currentItem - 1
        }
        nextIv.setOnClickListener {
            viewPager.currentItem = viewPager.currentItem + 1
        }

        //click on "Start" btn
        button.setOnClickListener { tv_skip.performClick() }

        //adjust button visibility for the selected page
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            // This runs only when the selected page changes, so the state first shown comes from
            // the layout. With 3 pages, position 2 shows Start and back, position 0 hides back and
            // Start, and position 1 shows both arrows and skip. If there is only one page,
            // position 0 takes the last-page branch because that check comes first.
            override fun onPageSelected(position: Int) {
                if (position == adapter.count - 1) {
                    button.visibility = View.VISIBLE
                    tv_skip.visibility = View.INVISIBLE
                    nextIv.visibility = View.GONE
                    backIv.visibility = View.VISIBLE
                } else if (position == 0) {
                    nextIv.visibility = View.VISIBLE
                    button.visibility = View.INVISIBLE
                    tv_skip.visibility = View.VISIBLE
                    backIv.visibility = View.INVISIBLE
                } else {
                    backIv.visibility = View.VISIBLE
                    nextIv.visibility = View.VISIBLE
                    button.visibility = View.INVISIBLE
                    tv_skip.visibility = View.VISIBLE
                }
            }
        })

        StorageService.unpack(
            applicationContext,
            "model-en-us",
            "model",
            object : StorageService.Callback<Model> {
                // The loaded model is closed at once, so this call leaves only the unpacked files
                // in storage.
                override fun onComplete(model: Model) {
                    model.close()
                }
            },
            null
        )
    }

    private fun changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Saves the flag as the string "true", then opens AddScreenActivity for non-premium users and
     * MainActivity otherwise. finish() removes the intro from the back stack, so pressing back
     * does not return to it.
     */
    private fun start() {
        PowerPreference.getDefaultFile().setString("intro", "true")
        if (!Variables.isPremium) {
            startActivity(Intent(this, AddScreenActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
