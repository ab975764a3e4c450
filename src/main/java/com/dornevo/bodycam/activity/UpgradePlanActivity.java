/*
 * Full-screen prompt that tells the user a recording is limited to 60 seconds and offers an
 * upgrade: the cross icon closes it, and the button opens ChangePlanActivity with the extra "plan"
 * set to "0".
 */
package com.dornevo.bodycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.plan.ChangePlanActivity;

public class UpgradePlanActivity extends AppCompatActivity {
    Button buttonOne, proceedBtn;
    TextView topTextView;

    private ImageView ivCrossBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Must run before setContentView, because requesting a window feature after the content is
        // set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_upgrade_plan);
        topTextView = (TextView) findViewById(R.id.textOne);
        buttonOne = (Button) findViewById(R.id.buttonOne);
        ivCrossBtn = (ImageView) findViewById(R.id.ivCrossBtn);
        topTextView.setText("The Video length of this production would be 60 seconds only. to increase duration upgrade your plan");
        // The button is made visible here whatever the layout's default visibility is.
        buttonOne.setVisibility(View.VISIBLE);



        ivCrossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the application context; this prompt stays open underneath because finish()
                // is not called here.
                Intent intent = new Intent(getApplicationContext(), ChangePlanActivity.class);
                intent.putExtra("plan", "0");
                startActivity(intent);
            }
        });


    }
}
