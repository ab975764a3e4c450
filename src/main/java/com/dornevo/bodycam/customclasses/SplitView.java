/*
 * LinearLayout with two panes and a handle; dragging the handle resizes the first pane along the
 * layout's orientation while the second fills what is left. Children are found by id after
 * inflation, falling back to the first and last child. A drag takes the size measured at
 * touch-down plus the finger's movement, and setPrimaryContentSize clamps it to the space
 * available.
 */
package com.dornevo.bodycam.customclasses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dornevo.bodycam.R;

public class SplitView extends LinearLayout {
    private View handle;
    private View primary;
    private View secondary;
    private float dragStart;
    private int sizeAtDragStart;

    public SplitView(Context context) {
        super(context);
    }

    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        primary = child(R.id.primary);
        handle = child(R.id.handle);
        secondary = child(R.id.secondary);
        if (primary == null && getChildCount() > 0) primary = getChildAt(0);
        if (secondary == null && getChildCount() > 1) secondary = getChildAt(getChildCount() - 1);
        // The handle gets a drag listener only when it is a separate view from both panes;
        // otherwise no resizing is possible.
        if (handle != null && handle != primary && handle != secondary) {
            handle.setOnTouchListener((v, event) -> {
                float pos = getOrientation() == VERTICAL ? event.getRawY() : event.getRawX();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dragStart = pos;
                        sizeAtDragStart = getPrimaryContentSize();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // From a measured size of 400 px, moving the finger 120 px down or right
                        // asks for 520 px.
                        setPrimaryContentSize(sizeAtDragStart + (int) (pos - dragStart));
                        return true;
                    default:
                        // Every action is consumed, so touches on the handle are never passed on.
                        return true;
                }
            });
        }
    }

    private View child(int id) {
        View v = findViewById(id);
        // findViewById also searches deeper descendants, so only direct children are accepted.
        return v != null && v.getParent() == this ? v : null;
    }

    public int getPrimaryContentSize() {
        if (primary == null) return 0;
        return getOrientation() == VERTICAL ? primary.getMeasuredHeight() : primary.getMeasuredWidth();
    }

    public void setPrimaryContentSize(int size) {
        if (primary == null) return;
        boolean vertical = getOrientation() == VERTICAL;
        int total = vertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        int handleSize = handle == null ? 0 : (vertical ? handle.getHeight() : handle.getWidth());
        // With 1000 px of content space and a 20 px handle the pane is capped at 980 px; before
        // layout the total is 0, and only the lower bound of 0 applies.
        if (total > 0) size = Math.min(size, total - handleSize);
        size = Math.max(0, size);
        LayoutParams lp = (LayoutParams) primary.getLayoutParams();
        if (vertical) lp.height = size; else lp.width = size;
        // Weight 0 fixes the first pane at the size, while the second gets size 0 with weight 1 so
        // it takes all remaining space.
        lp.weight = 0;
        primary.setLayoutParams(lp);
        if (secondary != null) {
            LayoutParams slp = (LayoutParams) secondary.getLayoutParams();
            if (vertical) slp.height = 0; else slp.width = 0;
            slp.weight = 1;
            secondary.setLayoutParams(slp);
        }
    }
}
