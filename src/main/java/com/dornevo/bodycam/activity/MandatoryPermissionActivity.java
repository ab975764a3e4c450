/*
 * Blocks entry until location, storage, camera and audio permissions are all granted. Each of the
 * four buttons requests one permission. Whenever a request finishes, all four are checked again,
 * and each granted one has its button hidden and its check mark shown. The same check runs in
 * onCreate so a returning user sees their current state. Submit checks all four once more and
 * opens MainActivity only when every one is granted.
 */
package com.dornevo.bodycam.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import com.dornevo.bodycam.R;

public class MandatoryPermissionActivity extends AppCompatActivity {

    /**
     * These four strings are the permissions the button handlers request and that onCreate,
     * onRequestPermissionsResult and submit check.
     */
    String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    String stPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    String cameraPermission = Manifest.permission.CAMERA;
    String audioPermission = Manifest.permission.RECORD_AUDIO;
    /**
     * Each button uses a distinct code, but the result handler does not examine the code.
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private static final int REQUEST_CODE_PERMISSION_MICROPHONE = 3;
    private static final int REQUEST_CODE_PERMISSION_STORAGE = 4;
    Button cameraAllow,locationAllow,microphoneAllow,storageAllow,submit;
    ImageView oneCheck,twoCheck,threeCheck,fourCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_mandatory_permission);
        cameraAllow = findViewById(R.id.one);
        locationAllow = findViewById(R.id.two);
        microphoneAllow = findViewById(R.id.three);
        storageAllow = findViewById(R.id.four);
        submit = findViewById(R.id.submit);
        threeCheck = findViewById(R.id.threeCheck);
        fourCheck = findViewById(R.id.fourCheck);
        oneCheck = findViewById(R.id.oneCheck);
        twoCheck = findViewById(R.id.twoCheck);

        // Permissions granted earlier, even in a previous session, show as done straight away,
        // without any request.
        if (ActivityCompat.checkSelfPermission(this, locationPermission) == PackageManager.PERMISSION_GRANTED) {

            locationAllow.setVisibility(View.GONE);
            locationAllow.setClickable(false);
            twoCheck.setVisibility(View.VISIBLE);
        }
        if (ActivityCompat.checkSelfPermission(this, stPermission) == PackageManager.PERMISSION_GRANTED) {

            storageAllow.setVisibility(View.GONE);
            storageAllow.setClickable(false);
            fourCheck.setVisibility(View.VISIBLE);
        }
        if (ActivityCompat.checkSelfPermission(this, audioPermission) == PackageManager.PERMISSION_GRANTED) {

            microphoneAllow.setVisibility(View.GONE);
            microphoneAllow.setClickable(false);
            threeCheck.setVisibility(View.VISIBLE);
        }
        if (ActivityCompat.checkSelfPermission(this, cameraPermission) == PackageManager.PERMISSION_GRANTED) {

            cameraAllow.setVisibility(View.GONE);
            oneCheck.setVisibility(View.VISIBLE);
            cameraAllow.setClickable(false);
        }

        // Each button asks for one permission; the user can tap them in any order.
        cameraAllow.setOnClickListener(view -> {
            ActivityCompat.requestPermissions(MandatoryPermissionActivity.this, new String[]{cameraPermission}, REQUEST_CODE_PERMISSION_CAMERA);
        });
        locationAllow.setOnClickListener(view -> {
            ActivityCompat.requestPermissions(MandatoryPermissionActivity.this, new String[]{locationPermission}, REQUEST_CODE_PERMISSION_LOCATION);
        });
        microphoneAllow.setOnClickListener(view -> {
            ActivityCompat.requestPermissions(MandatoryPermissionActivity.this, new String[]{audioPermission}, REQUEST_CODE_PERMISSION_MICROPHONE);
        });
        storageAllow.setOnClickListener(view -> {
            ActivityCompat.requestPermissions(MandatoryPermissionActivity.this, new String[]{stPermission}, REQUEST_CODE_PERMISSION_STORAGE);
        });
       submit.setOnClickListener(view -> {
           // Rechecks live permission state instead of trusting what the screen shows, since a
           // grant can be revoked while the screen is open.
           if (ActivityCompat.checkSelfPermission(this, locationPermission) == PackageManager.PERMISSION_GRANTED &&
                   ActivityCompat.checkSelfPermission(this, stPermission) == PackageManager.PERMISSION_GRANTED &&
                   ActivityCompat.checkSelfPermission(this, cameraPermission) == PackageManager.PERMISSION_GRANTED &&
                   ActivityCompat.checkSelfPermission(this, audioPermission) == PackageManager.PERMISSION_GRANTED) {
               //If all permission granted
           Intent intent = new Intent(getApplicationContext(), MainActivity.class);
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
               startActivity(intent);
               // Closes this activity and the ones below it in the task, so Back from MainActivity
               // does not return to the permission screen.
               finishAffinity();

       }else {
               Toast.makeText(getApplicationContext(),"Please allow all Permission to continue",Toast.LENGTH_SHORT).show();
           }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks all four permissions rather than reading grantResults, so the screen reflects
        // the real state whichever request finished; a denial leaves its button visible so the
        // user can try again.
        if (ActivityCompat.checkSelfPermission(this, locationPermission) == PackageManager.PERMISSION_GRANTED) {

            locationAllow.setVisibility(View.GONE);
            twoCheck.setVisibility(View.VISIBLE);
            locationAllow.setClickable(false);
        }
        if (ActivityCompat.checkSelfPermission(this, stPermission) == PackageManager.PERMISSION_GRANTED) {

            storageAllow.setVisibility(View.GONE);
            fourCheck.setVisibility(View.VISIBLE);
            storageAllow.setClickable(false);
        }
        if (ActivityCompat.checkSelfPermission(this, audioPermission) == PackageManager.PERMISSION_GRANTED) {

            microphoneAllow.setVisibility(View.GONE);
            threeCheck.setVisibility(View.VISIBLE);
            microphoneAllow.setClickable(false);
        }
        if (ActivityCompat.checkSelfPermission(this, cameraPermission) == PackageManager.PERMISSION_GRANTED) {

            cameraAllow.setVisibility(View.GONE);
            oneCheck.setVisibility(View.VISIBLE);
            cameraAllow.setClickable(false);
        }
    }
}
