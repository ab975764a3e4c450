/*
 * Base for activities that share a movable floating action button; setHeading looks it up by id
 * once and caches it in fabMovable, so it should be called after setContentView.
 */
package com.dornevo.bodycam.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.MovableFloatingActionButton;

abstract class BaseNewActivity extends AppCompatActivity {

    protected MovableFloatingActionButton fabMovable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void setHeading(int headingResId) {
        if (fabMovable == null)
            fabMovable = (MovableFloatingActionButton) findViewById(R.id.fabMovable);
    }
}
