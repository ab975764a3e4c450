// Stand-in for ExoPlayer's RTMP extension (com.google.android.exoplayer2.ext.rtmp, not served): no RTMP
// client here, so it hands on to ExoPlayer's default HTTP data source.
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class RtmpDataSourceFactory implements DataSource.Factory {
    private final TransferListener listener;

    public RtmpDataSourceFactory() {
        this(null);
    }

    public RtmpDataSourceFactory(TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        DataSource source = new DefaultHttpDataSource.Factory().createDataSource();
        if (listener != null) {
            source.addTransferListener(listener);
        }
        return source;
    }
}
