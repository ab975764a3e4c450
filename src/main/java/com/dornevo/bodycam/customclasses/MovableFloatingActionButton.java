/*
 * FloatingActionButton the user can drag within its parent by translation, telling a listener
 * where it ended up. A touch that stays within the touch slop still clicks; once movement passes
 * the slop the press highlight is dropped, the button follows the finger clamped to the parent's
 * bounds, and the release reports the final translation instead of clicking.
 */
package com.dornevo.bodycam.customclasses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton {

    /**
     * Called once per drag, on release, with the final translation in pixels relative to the
     * laid-out position.
     */
    public interface OnMovedListener {
        void onMoved(float translationX, float translationY);
    }

    private float downRawX, downRawY, dX, dY;
    private boolean dragging;
    private OnMovedListener onMovedListener;

    public MovableFloatingActionButton(Context context) {
        super(context);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMovedListener(OnMovedListener listener) {
        onMovedListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Offset between the current translation and the finger, so later moves keep the
                // same grip point instead of snapping the button under the finger.
                dX = getTranslationX() - downRawX;
                dY = getTranslationY() - downRawY;
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > slop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    View parent = (View) getParent();
                    float x = event.getRawX() + dX;
                    float y = event.getRawY() + dY;
                    if (parent != null) {
                        // Bounds are relative to the layout position: translation can bring the
                        // left edge to the parent's left (x = -getLeft()) and the right edge to
                        // the parent's right.
                        x = Math.max(-getLeft(), Math.min(x, parent.getWidth() - getRight()));
                        y = Math.max(-getTop(), Math.min(y, parent.getHeight() - getBottom()));
                    }
                    setTranslationX(x);
                    setTranslationY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    if (onMovedListener != null) onMovedListener.onMoved(getTranslationX(), getTranslationY());
                } else {
                    performClick();
                }
                return true;
            // A cancelled gesture neither clicks nor reports a move.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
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
