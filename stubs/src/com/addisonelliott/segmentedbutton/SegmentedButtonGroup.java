// Stand-in for SegmentedButton (com.addisonelliott.segmentedbutton): a row of children of which one is selected.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener listener;
    private int position = -1;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> setPosition(indexOfChild(v), true));
        if (position < 0) {
            setPosition(0, false);
        } else {
            refreshSelection();
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * animate is ignored here, whereas the library animates the move to the new position when it
     * is true.
     */
    public void setPosition(int newPosition, boolean animate) {
        if (newPosition < 0 || newPosition >= getChildCount() || newPosition == position) {
            return;
        }
        position = newPosition;
        refreshSelection();
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }

    private void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
