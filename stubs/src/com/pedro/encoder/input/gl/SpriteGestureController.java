// Stand-in for rtmp-rtsp-stream-client (com.pedro.encoder): moves an overlay by touch; no touch moves it here.
package com.pedro.encoder.input.gl;

import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;

public class SpriteGestureController {
    private BaseFilterRender filter;
    private boolean preventMoveOutside;

    public void setBaseObjectFilterRender(BaseFilterRender filter) {
        this.filter = filter;
    }

    public void setPreventMoveOutside(boolean preventMoveOutside) {
        this.preventMoveOutside = preventMoveOutside;
    }

    public void stopListener() {
        filter = null;
    }
}
