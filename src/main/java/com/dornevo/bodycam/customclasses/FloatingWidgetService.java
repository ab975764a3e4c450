/*
 * Service that floats a draggable red camera button over other apps and opens MainActivity when it
 * is tapped. Its two static helpers, also used by EmergencyCallWidgetService, build the round icon
 * button and add it to the window manager with a touch listener that moves the overlay window by
 * editing its layout parameters. onDestroy removes the view only if it is attached, since onCreate
 * may have stopped before creating it.
 */
package com.dornevo.bodycam.customclasses;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dornevo.bodycam.activity.MainActivity;

public class FloatingWidgetService extends Service {
    private WindowManager windowManager;
    private View floatingView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            stopSelf();
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingView = buildButton(this, Color.parseColor("#D32F2F"), android.R.drawable.ic_menu_camera);
        floatingView.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // The "from" extra marks the launch as coming from the floating button; CLEAR_TOP
            // reuses an existing MainActivity by clearing activities above it.
            intent.putExtra("from", "floating");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        addOverlay(windowManager, floatingView, 0, 300);
    }

    @Override
    public void onDestroy() {
        if (windowManager != null && floatingView != null && floatingView.isAttachedToWindow()) {
            windowManager.removeView(floatingView);
        }
        super.onDestroy();
    }

    static View buildButton(Context context, int color, int icon) {
        // 56 dp in pixels: at density 3.0 this is 168 px, with 42 px of padding on each side
        // around the icon.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        ImageView button = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        button.setBackground(circle);
        button.setImageResource(icon);
        button.setColorFilter(Color.WHITE);
        int pad = size / 4;
        button.setPadding(pad, pad, pad, pad);
        button.setMinimumWidth(size);
        button.setMinimumHeight(size);
        return button;
    }

    @SuppressLint("ClickableViewAccessibility")
    static void addOverlay(WindowManager windowManager, View view, int x, int y) {
        // Apps cannot use TYPE_PHONE from API 26 and must use TYPE_APPLICATION_OVERLAY;
        // FLAG_NOT_FOCUSABLE lets key input reach the windows underneath.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x and y pixel offsets from the screen's top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private int startX, startY;
            private float downX, downY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = params.x;
                        startY = params.y;
                        downX = event.getRawX();
                        downY = event.getRawY();
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                        if (!moved && Math.hypot(dx, dy) > slop) moved = true;
                        if (moved) {
                            // Position is start plus the total finger delta rather than a sum of
                            // steps, so truncation never builds up: from (0, 300) a delta of
                            // (40.7, -25.2) gives (40, 275).
                            params.x = startX + (int) dx;
                            params.y = startY + (int) dy;
                            windowManager.updateViewLayout(v, params);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A release that never passed the slop counts as a tap; a dragged release
                        // only ends the move.
                        if (!moved) v.performClick();
                        return true;
                    default:
                        // Other actions, such as cancel, are left unhandled.
                        return false;
                }
            }
        });
        // The listener mutates this same params object and passes it to updateViewLayout, so the
        // view must be added with it.
        windowManager.addView(view, params);
    }
}
