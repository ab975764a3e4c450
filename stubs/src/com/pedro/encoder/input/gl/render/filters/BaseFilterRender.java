// Stand-in for rtmp-rtsp-stream-client (com.pedro.encoder): a video filter; nothing is rendered on this host.
package com.pedro.encoder.input.gl.render.filters;

public abstract class BaseFilterRender {
}
