// Stand-in for AudioVisualizer (com.gauravk.audiovisualizer): a blank view where the audio blast is drawn.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BlastVisualizer extends View {
    public BlastVisualizer(Context context) {
        super(context);
    }

    public BlastVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
