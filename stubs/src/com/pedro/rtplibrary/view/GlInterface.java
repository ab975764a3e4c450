// Stand-in for rtmp-rtsp-stream-client (com.pedro.rtplibrary): the filter chain and video mute of a camera.
package com.pedro.rtplibrary.view;

import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;
import com.pedro.encoder.input.gl.render.filters.NoFilterRender;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters and mute are only stored; no frame is drawn or blanked, unlike the library.
 */
public class GlInterface {
    private final List<BaseFilterRender> filters = new ArrayList<>();
    private boolean videoMuted;

    public void addFilter(BaseFilterRender filter) {
        filters.add(filter);
    }

    public void removeFilter(BaseFilterRender filter) {
        filters.remove(filter);
    }

    public void setFilter(BaseFilterRender filter) {
        filters.clear();
        if (!(filter instanceof NoFilterRender)) {
            filters.add(filter);
        }
    }

    public void muteVideo() {
        videoMuted = true;
    }

    public void unMuteVideo() {
        videoMuted = false;
    }
}
