/*
 * A LinearLayout that scales itself by the same factor on both axes in one call.
 */
package com.dornevo.bodycam.plan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SubsLinearLayout extends LinearLayout {

    public SubsLinearLayout(Context context) {
        super(context);
    }

    public SubsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies one factor to X and Y, e.g. 0.9 shrinks the layout to 90% each way around its pivot,
     * then asks for a redraw.
     */
    public void setScaleBoth(float scale) {
        setScaleX(scale);
        setScaleY(scale);
        invalidate();
    }
}
