/*
 * A text view that behaves exactly like AppCompatTextView. Each of its three constructors, for
 * code or XML inflation, calls the init hook after the super call.
 */
package com.dornevo.bodycam.plan;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GMDITextView extends AppCompatTextView {

    public GMDITextView(Context context) {
        super(context);
        init();
    }

    public GMDITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GMDITextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs after every constructor, currently with no setup of its own.
     */
    private void init() {
    }
}
