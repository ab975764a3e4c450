/*
 * Builds an ExoPlayer DefaultRenderersFactory tied to the application context, not to whatever
 * context the caller passed.
 */
package com.dornevo.bodycam.exo_latest;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

public final class DemoUtil {

    private DemoUtil() {
    }

    public static DefaultRenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        // PREFER puts extension renderers ahead of built-in ones; ON still uses them, but after
        // the built-in ones.
        int mode = preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
        return new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(mode);
    }
}
