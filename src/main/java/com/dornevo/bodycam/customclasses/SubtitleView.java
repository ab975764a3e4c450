/*
 * TextView preset for subtitles: text is centred and drawn with a black shadow of radius 4, offset
 * 1 px right and down.
 */
package com.dornevo.bodycam.customclasses;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SubtitleView extends AppCompatTextView {

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setShadowLayer(4f, 1f, 1f, Color.BLACK);
    }
}
