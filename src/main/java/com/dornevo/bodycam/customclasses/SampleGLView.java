/*
 * A plain GLSurfaceView subclass with no added behaviour; the one-argument constructor passes null
 * attributes to the two-argument one.
 */
package com.dornevo.bodycam.customclasses;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class SampleGLView extends GLSurfaceView {

    public SampleGLView(Context context) {
        this(context, null);
    }

    public SampleGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
