/*
 * Shows a list of videos as thumbnails with play buttons. Tapping a play button swaps that row to
 * an embedded YouTube player. The player is created on the first tap in a holder, kept on the
 * holder, and reused on later taps. Each binding resets the row to its thumbnail and pauses any
 * player, so a reused row does not keep playing another item's video.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.model.YoutubeVideo;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YoutubeRecyclerAdapter extends RecyclerView.Adapter<YoutubeRecyclerAdapter.VideoInfoHolder> {
    Context ctx;
    private List<YoutubeVideo> youtubeVideos;

    public  YoutubeRecyclerAdapter(Context ctx, List<YoutubeVideo> youtubeVideos){
        this.ctx = ctx;
        this.youtubeVideos = youtubeVideos;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.row_welcome_videos, parent, false);

        return new VideoInfoHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoInfoHolder holder, int position) {
        // A null image URL skips loading and clears any earlier image of a recycled holder.
        if(youtubeVideos.get(position).getImageUrl()!=null){
            Picasso.get().load(youtubeVideos.get(position).getImageUrl()).fit().centerInside().into(holder.imageViewItems);
        } else {
            Picasso.get().cancelRequest(holder.imageViewItems);
            holder.imageViewItems.setImageDrawable(null);
        }
        // Puts the row back in thumbnail mode, since the holder may have been showing its player
        // for another position.
        holder.imageViewItems.setVisibility(View.VISIBLE);
        holder.playButton.setVisibility(View.VISIBLE);
        holder.youTubePlayerView.setVisibility(View.GONE);
        if (holder.youTubePlayer != null) {
            holder.youTubePlayer.pause();
        }

        // The lambda captures the position at bind time. Binding the holder again replaces this
        // listener.
        holder.playButton.setOnClickListener(view -> {
            holder.imageViewItems.setVisibility(View.GONE);
            holder.youTubePlayerView.setVisibility(View.VISIBLE);
            holder.playButton.setVisibility(View.GONE);
            // A player kept from an earlier tap just loads the new video from zero seconds.
            if (holder.youTubePlayer != null) {
                holder.youTubePlayer.loadVideo(youtubeVideos.get(position).getVideoId(), 0);
            } else {
            // The player is stored on the holder only when onReady fires. Later taps and rebinds
            // can then reuse and pause it.
            holder.youTubePlayerView.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    holder.youTubePlayer = initializedYouTubePlayer;
                    initializedYouTubePlayer.loadVideo(youtubeVideos.get(position).getVideoId(), 0);
                }
            }), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The video list must be non-null, because its size is read directly.
        return youtubeVideos.size();
    }
    /**
     * Keeps the player reference across bindings, so one player serves every item this holder
     * shows.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        protected ImageView imageViewItems,playButton;
        protected YouTubePlayerView youTubePlayerView;
        protected YouTubePlayer youTubePlayer;

        public VideoInfoHolder(View itemView) {
            super(itemView);
            imageViewItems =itemView.findViewById(R.id.imageViewItem);
            youTubePlayerView =itemView.findViewById(R.id.youtube_view);
            playButton =itemView.findViewById(R.id.btnPlay);

        }
    }

}
