/*
 * Greets the user by the stored first name and offers two ways on. Skip records "skipintro" and
 * opens MainActivity. Next opens GroupDetailsActivity for the stored emergency group ID, labelled
 * "My Watch Me Group" with from set to "Login", so that screen's back and info actions rebuild
 * MainActivity. Both paths finish this screen.
 */
package com.dornevo.bodycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.Variables;
import com.preference.PowerPreference;

public class IntroActivity extends AppCompatActivity {
    TextView tvName;
    Button btnNext, btnSkip;
    private int id;
    private String name = "", from = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_intro);
        btnNext = findViewById(R.id.btnNext);
        btnSkip = findViewById(R.id.btnSkip);
        tvName = findViewById(R.id.nameFull);
        tvName.setText("Hello!! " + PowerPreference.getDefaultFile().getString("firstname"));
        btnSkip.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // The flag is set only on the skip path; choosing next leaves it unchanged.
            PowerPreference.getDefaultFile().setBoolean("skipintro", true);
            finish();
        });
        btnNext.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), GroupDetailsActivity.class);
            intent.putExtra("id", PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId));
            intent.putExtra("name", "My Watch Me Group");
            intent.putExtra("from", "Login");
            startActivity(intent);
            finish();
        });
    }
}
