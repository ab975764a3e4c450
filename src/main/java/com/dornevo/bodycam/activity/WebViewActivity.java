/*
 * Shows a web page passed in the launching Intent: the "link" extra is loaded into a WebView and
 * the "title" extra becomes the toolbar title. A progress bar is visible while a page loads and is
 * hidden when it finishes. Both the toolbar up arrow and onNavigateUp close the screen. On each
 * start, the shared DrawFloatingCommon helper is created or refreshed to show the floating call
 * and watch-me buttons inside container.
 */
package com.dornevo.bodycam.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.DrawFloatingCommon;

import java.util.Objects;

public class WebViewActivity extends AppCompatActivity {
    WebView desc;
    String link;
    ProgressBar pbar;
    private DrawFloatingCommon drawFloatingCommon;
    private ConstraintLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        Objects.requireNonNull(ab)
                .setDisplayHomeAsUpEnabled(true);
        desc=(WebView)findViewById(R.id.desc);
        pbar=(ProgressBar)findViewById(R.id.pbar);
        container = findViewById(R.id.container);

        Intent intent=getIntent();

        link = intent.getStringExtra("link");

        Objects.requireNonNull(getSupportActionBar()).setTitle(intent.getStringExtra("title"));

        // A null or empty link closes the screen through onBackPressed without loading anything.
        if(link==null||link.equals("")){
            onBackPressed();
        }else {

            desc.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    view.loadUrl(link);
                    return false;
                }
            });
            // The loader is shown when a page starts and hidden when it finishes; these callbacks
            // fire for every page the view loads, not just the first.
            desc.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    //Show loader on url load
                    pbar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Hide Loader
                    pbar.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }
            });
            Log.d("TAG", "onCreate: link-"+link);
            desc.loadUrl(link);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow in the toolbar behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigateUp() {
        // finish() runs before the superclass call, so the screen closes whatever the default up
        // navigation then does.
        finish();
        return super.onNavigateUp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Same logic as SyncSettingsActivity.refreshFloatingIcons: the first start creates the
        // helper and shows the call button with true. The second null check then always finds the
        // helper set, so the watch-me button receives !checkWatchMeIsInit().
        if (drawFloatingCommon == null) {
            drawFloatingCommon=new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(WebViewActivity.this,container,true);

        } else {
            drawFloatingCommon.showCallMeFloating(WebViewActivity.this,container,!drawFloatingCommon.checkIsInit());
        }
        if (drawFloatingCommon == null) {
            drawFloatingCommon=new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(WebViewActivity.this, container,true);

        } else {
            drawFloatingCommon.showWatchMeFloating(WebViewActivity.this, container,!drawFloatingCommon.checkWatchMeIsInit());
        }
    }
}
