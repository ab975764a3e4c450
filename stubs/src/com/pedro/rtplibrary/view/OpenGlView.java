// Stand-in for rtmp-rtsp-stream-client (com.pedro.rtplibrary): the camera preview surface. Like a SurfaceView
// on a device, it reports its surface to the holder's callbacks once it is shown and laid out (created, then
// changed with its size) and reports it destroyed when hidden or detached; this host's platform reports none.
package com.pedro.rtplibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OpenGlView extends SurfaceView {
    private final Holder holder = new Holder();
    private boolean surfaceCreated;

    public OpenGlView(Context context) {
        super(context);
    }

    public OpenGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boolean shown = isAttachedToWindow() && getVisibility() == View.VISIBLE && getWidth() > 0 && getHeight() > 0;
        if (shown && (!surfaceCreated || changed)) {
            if (!surfaceCreated) {
                surfaceCreated = true;
                for (SurfaceHolder.Callback callback : holder.callbacks()) {
                    callback.surfaceCreated(holder);
                }
            }
            for (SurfaceHolder.Callback callback : holder.callbacks()) {
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, getWidth(), getHeight());
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != View.VISIBLE) {
            destroySurface();
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        destroySurface();
        super.onDetachedFromWindow();
    }

    private void destroySurface() {
        if (surfaceCreated) {
            surfaceCreated = false;
            for (SurfaceHolder.Callback callback : holder.callbacks()) {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    private class Holder implements SurfaceHolder {
        private final List<Callback> callbacks = new ArrayList<>();

        List<Callback> callbacks() {
            return new ArrayList<>(callbacks);
        }

        @Override
        public void addCallback(Callback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        /**
         * Size and format requests are dropped here, while a SurfaceView's own holder applies them
         * to its surface and reports surfaceChanged.
         */
        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
            OpenGlView.this.setKeepScreenOn(screenOn);
        }

        @Override
        public Canvas lockCanvas() {
            // Always null here, so nothing can draw through this holder; a plain SurfaceView's
            // holder gives a canvas once its surface is valid.
            return null;
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return null;
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, getWidth(), getHeight());
        }

        @Override
        public Surface getSurface() {
            // The surface comes from SurfaceView's own holder, whose callbacks are never forwarded
            // to the ones added here.
            return OpenGlView.super.getHolder().getSurface();
        }
    }
}
