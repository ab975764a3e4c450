/*
 * Service that shows a draggable green call button as a system overlay and, when it is tapped,
 * opens the dialer prefilled with a stored number. It builds and places the button through
 * FloatingWidgetService's static helpers and removes it when destroyed.
 */
package com.dornevo.bodycam.customclasses;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.dornevo.bodycam.helper.Constants;
import com.preference.PowerPreference;

public class EmergencyCallWidgetService extends Service {
    private WindowManager windowManager;
    private View floatingView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without overlay permission on API 23 and above the service stops at once, leaving both
        // fields null for onDestroy to skip.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            stopSelf();
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingView = FloatingWidgetService.buildButton(this, Color.parseColor("#388E3C"), android.R.drawable.ic_menu_call);
        floatingView.setOnClickListener(v -> {
            String number = PowerPreference.getDefaultFile().getString("countryCode");
            // The number comes from the "countryCode" preference; an empty or missing value falls
            // back to the default emergency number.
            if (TextUtils.isEmpty(number)) number = Constants.defaultEmergencyNumber;
            Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            // Starting an activity from a service context requires a new task.
            dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dial);
        });
        // The button starts at the screen's left edge, 500 px from the top.
        FloatingWidgetService.addOverlay(windowManager, floatingView, 0, 500);
    }

    @Override
    public void onDestroy() {
        if (windowManager != null && floatingView != null && floatingView.isAttachedToWindow()) {
            windowManager.removeView(floatingView);
        }
        super.onDestroy();
    }
}
