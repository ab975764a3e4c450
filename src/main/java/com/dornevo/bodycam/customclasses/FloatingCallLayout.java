/*
 * RelativeLayout that the user can drag around inside its parent by changing its translation,
 * while taps still reach its children. onInterceptTouchEvent watches each gesture and takes it
 * over only once the finger passes the touch slop; onTouchEvent then moves the layout and turns a
 * release without dragging into a click. Both methods share the down position, the offset and the
 * dragging flag.
 */
package com.dornevo.bodycam.customclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class FloatingCallLayout extends RelativeLayout {
    /**
     * dX and dY hold translation minus the finger's raw position at down, so adding them to a
     * later raw position gives the new translation.
     */
    private float downRawX, downRawY, dX, dY;
    private boolean dragging;

    public FloatingCallLayout(Context context) {
        super(context);
    }

    public FloatingCallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingCallLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dX = getTranslationX() - downRawX;
                dY = getTranslationY() - downRawY;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // With a slop of 8 px, a move of 6 px right and 6 px down is about 8.5 px away, so
                // the gesture is intercepted and the child receives a cancel.
                dragging = Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > slop;
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dX = getTranslationX() - downRawX;
                dY = getTranslationY() - downRawY;
                // The layout claims a gesture only if it has children or is clickable; otherwise
                // the touch passes on to views behind it.
                return getChildCount() > 0 || isClickable();
            case MotionEvent.ACTION_MOVE:
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > touchSlop) dragging = true;
                View parent = (View) getParent();
                float x = event.getRawX() + dX;
                float y = event.getRawY() + dY;
                if (parent != null) {
                    // Clamping keeps the view within the parent: with left 100, right 300 and
                    // parent width 1080, x stays between -100 and 780.
                    x = Math.max(-getLeft(), Math.min(x, parent.getWidth() - getRight()));
                    y = Math.max(-getTop(), Math.min(y, parent.getHeight() - getBottom()));
                }
                setTranslationX(x);
                setTranslationY(y);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) performClick();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
