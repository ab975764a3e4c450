// Stand-in for RapidFloatingActionButton (com.wangjie.rapidfloatingactionbutton): the round "+" button.
package com.wangjie.rapidfloatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class RapidFloatingActionButton extends ImageButton {
    public RapidFloatingActionButton(Context context) {
        this(context, null);
    }

    public RapidFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.ic_input_add);
        }
    }
}
