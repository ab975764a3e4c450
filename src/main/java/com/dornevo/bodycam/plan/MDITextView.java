/*
 * Extends AppCompatTextView without changing its behaviour. All three constructors, the ones used
 * by code and by layout inflation, finish by calling init.
 */
package com.dornevo.bodycam.plan;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MDITextView extends AppCompatTextView {

    public MDITextView(Context context) {
        super(context);
        init();
    }

    public MDITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MDITextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared post-construction hook; its body adds nothing to the inherited setup.
     */
    private void init() {
    }
}
