// Stand-in for rtmp-rtsp-stream-client (com.pedro.encoder): an image overlay (watermark) with its scale and place.
package com.pedro.encoder.input.gl.render.filters.object;

import android.graphics.Bitmap;

import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;
import com.pedro.encoder.utils.gl.TranslateTo;

/**
 * Scale and position are only stored; nothing draws the overlay in this stub, unlike the library.
 */
public class ImageObjectFilterRender extends BaseFilterRender {
    private Bitmap image;
    private float scaleX = 100f;
    private float scaleY = 100f;
    private TranslateTo position = TranslateTo.CENTER;

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setDefaultScale(int streamWidth, int streamHeight) {
        if (image != null && streamWidth > 0 && streamHeight > 0) {
            scaleX = image.getWidth() * 100f / streamWidth;
            scaleY = image.getHeight() * 100f / streamHeight;
        }
    }

    public void setPosition(TranslateTo position) {
        this.position = position;
    }
}
