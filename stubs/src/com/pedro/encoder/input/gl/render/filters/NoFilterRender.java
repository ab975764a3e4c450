// Stand-in for rtmp-rtsp-stream-client (com.pedro.encoder): the filter that leaves the frame as it is.
package com.pedro.encoder.input.gl.render.filters;

public class NoFilterRender extends BaseFilterRender {
}
