/*
 * Plays a tutorial video in a TextureView and shrinks the view to fit the video while keeping its
 * aspect ratio. The video and thumbnail URLs come from Firebase Remote Config each time the
 * fragment starts, and the thumbnail shows until the player reports a video size. The player is
 * built when the view is created, started in onStart, paused and resumed with the fragment, and
 * released when the view is destroyed.
 */
package com.dornevo.bodycam.activity.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dornevo.bodycam.R;

public class IntroVideoFragment extends Fragment {
    private int position;
    private ExoPlayer item;
    private TextureView videoView;
    private ImageView ivThumbnail;
    /**
     * The view's size, cached once it is first measured; 0 means it is not known yet.
     */
    private int viewWidth;
    private int viewHeight;


    public static IntroVideoFragment newInstance(int position) {
        return new IntroVideoFragment();
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.video_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = view.findViewById(R.id.videoView);
        ivThumbnail = view.findViewById(R.id.ivThumbnail);
        viewWidth = 0;
        viewHeight = 0;
        // The player exists only between onViewCreated and onDestroyView, and every lifecycle
        // method below uses it in that window.
        item = new ExoPlayer.Builder(getActivity()).build();
        item.setVideoTextureView(videoView);
        item.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
                // The thumbnail is hidden on the first size report, even if that report gives a
                // zero size.
                ivThumbnail.setVisibility(View.GONE);
                int videoWidth = videoSize.width;
                int videoHeight = videoSize.height;
                if (videoWidth == 0 || videoHeight == 0) {
                    return;
                }
                Log.e("TAG", "videoWidth:>>>>>>> " + videoWidth + "videoHeight>>>>>" + videoHeight);
                // The size is read once and kept, because the view is resized below; measuring
                // again would scale from the already shrunk bounds and shrink the view further on
                // each report.
                if (viewWidth == 0 || viewHeight == 0) {
                    viewWidth = videoView.getWidth();
                    viewHeight = videoView.getHeight();
                }
                // Not laid out yet, so there are no bounds to fit into; the view keeps its layout
                // size.
                if (viewWidth == 0 || viewHeight == 0) {
                    return;
                }
                Log.e("TAG", "videoWidth:>>>>>>> " + viewWidth + "videoHeight>>>>>" + viewHeight);

                // Fit the video inside the view while keeping its aspect ratio
                float widthRatio = (float) viewWidth / (float) videoWidth;
                float heightRatio = (float) viewHeight / (float) videoHeight;
                // The smaller ratio keeps the whole frame visible. For example, a 1080×1920 view
                // and a 1920×1080 video give 0.5625 and about 1.78, so the scale is 0.5625 and the
                // view becomes 1080×607.5, cast to 607 below.
                float scaleFactor = Math.min(widthRatio, heightRatio);
                float scaledWidth = videoWidth * scaleFactor;
                float scaledHeight = videoHeight * scaleFactor;
                Log.e("TAG", "videoWidthffffff:>>>>>>> " + scaledWidth + "videoHeight>>>>>" + scaledHeight);
                ViewGroup.LayoutParams videoViewParams = videoView.getLayoutParams();
                // The casts truncate, so the result can be up to one pixel smaller than the exact
                // scaled size.
                videoViewParams.width = (int) scaledWidth;
                videoViewParams.height = (int) scaledHeight;

                videoView.setLayoutParams(videoViewParams);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player's decoders and surface; item must not be used after this.
        item.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Registers the defaults from the XML resource for keys that have no fetched value.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        String videoUrl = remoteConfig.getString("lbc_app_tutorial_video_complete");
        String videoThumbUrl = remoteConfig.getString("lbc_app_tutorial_video_complete_thumb");
        Log.e("videoThumbUrl:->",""+videoThumbUrl);
        // An empty thumbnail URL hides the image so only the video area shows.
        if (!videoThumbUrl.isEmpty()) {
            ivThumbnail.setVisibility(View.VISIBLE);
            Glide.with(requireActivity())
                    .load(videoThumbUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivThumbnail);
        } else {
            ivThumbnail.setVisibility(View.GONE);
        }
        // Replacing the media item on every start resets playback, so the video starts again from
        // the beginning after the fragment is stopped and started.
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        item.setMediaItem(mediaItem);
        item.prepare();
        item.play();
    }

    @Override
    public void onPause() {
        super.onPause();
        item.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback after a pause that did not pass through onStop; onStart has already
        // started play on a fresh start.
        item.play();
    }
}
