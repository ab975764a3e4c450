/*
 * Binds each saved recording project to one list row, showing its title, sync icon, duration,
 * description, download progress, thumbnail, a play icon chosen by stream type, and its date. The
 * click and long-click listeners come from the caller and are shared by every row. Each row stores
 * its position as a tag, and the listeners read that tag to find the project. The completion check
 * runs last in binding, so an unfinished project overrides text and visibility set earlier. Two
 * private helpers turn a stored second count into an "mm:ss" or "hh:mm:ss" string.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.helper.DateHelper;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

/**
 * Adapter over live Realm results. Rows read `projects` by position, and each clickable view is
 * tagged with its position so the shared listeners can find the project.
 */
public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.MyViewHolder> {
    Context mContext;
    RealmResults<VideoProject> projects;
    View.OnClickListener onClickListener;
    View.OnLongClickListener onLongClickListener;

    /**
     * The context is used for drawable lookups and Glide loads. The results may be null, and
     * getItemCount then reports zero rows.
     */
    public ProjectListAdapter(Context mContext, RealmResults<VideoProject> projects, View.OnClickListener onClickListener,View.OnLongClickListener onLongClickListener) {
        this.mContext = mContext;
        this.projects = projects;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Looks up the row's views once per inflated item, so binding only has to update them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCloud;
        public TextView timeDate, titleTv, lengthTv, addressToTv;
        LinearLayout mainItem;
        ImageView circle_imageView;
        FloatingActionButton shareFab;
        FloatingActionButton playFab;
        FloatingActionButton shareProjectFab;
        ProgressBar progress_bar;


        public MyViewHolder(View view) {
            super(view);
            ivCloud = (ImageView) view.findViewById(R.id.ivCloud);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            lengthTv = (TextView) view.findViewById(R.id.lengthTv);
            mainItem = (LinearLayout) view.findViewById(R.id.mainItem);
            addressToTv = (TextView) view.findViewById(R.id.addressToTv);
            circle_imageView = view.findViewById(R.id.circle_imageView);
            timeDate = view.findViewById(R.id.timeDate);
            shareFab = view.findViewById(R.id.shareFab);
            playFab = view.findViewById(R.id.playFab);
            shareProjectFab = view.findViewById(R.id.shareProjectFab);
            progress_bar = view.findViewById(R.id.progress_bar);


        }

    }


    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.project_list_recycler, parent, false);

        return new MyViewHolder(itemView);
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        VideoProject project = projects.get(position);
        holder.titleTv.setText(project.getName());

        Log.e("ProjectId:-->>>", project.getProjectId() + "");

        if (project.isPro() && project.getSynced() != null && project.getSynced()) {
            holder.shareProjectFab.setVisibility(View.VISIBLE);
        } else {
            holder.shareProjectFab.setVisibility(View.GONE);
        }

        // Synced is a nullable Boolean, and null counts as not synced. A synced project shows the
        // uploaded cloud icon and the share-project button whether or not it is pro, so this block
        // decides that button's final state before the completion check.
        if (project.getSynced() != null && project.getSynced()) {
            holder.ivCloud.setVisibility(View.VISIBLE);
            holder.shareProjectFab.setVisibility(View.VISIBLE);
            holder.ivCloud.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.cloud_uploaded));

        } else {
            // An unsynced pro project with the upload flag set plays an animated GIF through
            // Glide. Otherwise the icon is hidden, so a recycled row does not keep an icon from
            // another project.
            if (project.isPro() && project.isShowUploadGif()) {
                holder.ivCloud.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.raw.cloud_upload_gif).into(holder.ivCloud);
            } else {
                holder.ivCloud.setVisibility(View.GONE);
            }
        }
        // The play time is a string that holds whole seconds. Empty text, the literal "null", and
        // anything with ':' or '.' shows "00:00" and is not parsed. For example, "3725" becomes
        // "01:02:05".
        if (project.getPlayTime() != null && !project.getPlayTime().isEmpty() && !project.getPlayTime().equals("null")
                && !project.getPlayTime().contains(":") && !project.getPlayTime().contains(".")) {
            holder.lengthTv.setText("" + getDurationString(Integer.parseInt(project.getPlayTime().toString())));
        } else {
            holder.lengthTv.setText("00:00");
        }
        holder.addressToTv.setText(project.getDesc());
        holder.circle_imageView.setVisibility(View.VISIBLE);
        // The bar appears only while progress is strictly between 0 and 100. Both 0 and 100 hide
        // it.
        if (project.getDownloadProgress() > 0 && project.getDownloadProgress() < 100) {
            holder.progress_bar.setVisibility(View.VISIBLE);
            holder.progress_bar.setMax(100);
            holder.progress_bar.setProgress(project.getDownloadProgress());
        } else {
            holder.progress_bar.setVisibility(View.GONE);

        }


        // A thumbnail is built synchronously from a local video file on the UI thread. This
        // happens only for non-live, non-audio projects whose path does not start with "http". A
        // null result leaves whatever image the reused view already showed.
        if (project.getVideoFilePath() != null && !project.isLive() && !project.getIsAudio() && !project.getVideoFilePath().startsWith("http")) {
            try {
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(project.getVideoFilePath(), MediaStore.Video.Thumbnails.MINI_KIND);
                if (thumb != null) {
                    holder.circle_imageView.setImageBitmap(thumb);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!project.isLive() && project.getIsAudio()) {
            holder.circle_imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher_new));
        } else {
            holder.circle_imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher_new));
        }
        // The stream type is compared without regard to case. Any other value leaves the play icon
        // from the row's previous binding.
        if (project.getStreamType().equalsIgnoreCase("audio")) {
            holder.playFab.setImageResource(R.drawable.ic_baseline_music_note_24);
        } else if (project.getStreamType().equalsIgnoreCase("video")) {
            holder.playFab.setImageResource(R.drawable.ic_baseline_play_circle_outlin);

        } else if (project.getStreamType().equalsIgnoreCase("live")) {
            holder.playFab.setImageResource(R.drawable.ic_baseline_cell_tower_24);

        }

        // A null date leaves the previous text in a recycled row.
        if (project.getDateTime() != null) {
            holder.timeDate.setText(DateHelper.getReadableDate(project.getDateTime()));
        }
        // The play button forwards its tap to mainItem, so the shared listener receives mainItem
        // and its position tag.
        holder.playFab.setOnClickListener(
                view -> {
                    holder.mainItem.performClick();
                }
        );

        holder.mainItem.setOnClickListener(onClickListener);
        holder.shareFab.setOnClickListener(onClickListener);
        holder.shareProjectFab.setOnClickListener(onClickListener);
        holder.mainItem.setOnLongClickListener(onLongClickListener);


        // The listeners read these Integer tags back to index into the results. They are only
        // correct until the list shifts and the row is bound again.
        holder.mainItem.setTag(position);
        holder.shareFab.setTag(position);
        holder.shareProjectFab.setTag(position);
        // Only an explicit false marks the project unfinished, and null counts as complete. An
        // unfinished row shows a start prompt, hides all three buttons, and loads the launcher
        // icon over any thumbnail.
        if (project.getIsCompleted()!= null && !project.getIsCompleted()) {
            holder.lengthTv.setText("00:00");
            holder.addressToTv.setText("Click to Start Project");
            holder.shareFab.setVisibility(View.GONE);
            holder.playFab.setVisibility(View.GONE);
            holder.shareProjectFab.setVisibility(View.GONE);
            Picasso.get().load(R.mipmap.ic_launcher_new).into(holder.circle_imageView);
        } else {
            holder.shareFab.setVisibility(View.VISIBLE);
            holder.playFab.setVisibility(View.VISIBLE);
        }
    }


    public int getItemCount() {
        return (projects == null) ? 0 : projects.size();
    }


    /**
     * Only notifies the RecyclerView. The item must already be gone from the results when this is
     * called. Rebinding from the position to the end refreshes the position tags of the rows that
     * moved up.
     */
    public void removeAt(int position) {


        notifyItemRemoved(position);
        notifyItemRangeChanged(position, projects.size());
    }

    /**
     * Splits seconds into parts. For example, 3725 gives 1 hour, 125 % 60 → 2 minutes, and 5
     * seconds, so "01:02:05". A count of 65 has no hours and gives "01:05".
     */
    private String getDurationString(int seconds) {

        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;

        if (hours != 0)
            return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(seconds);
        else {
            return twoDigitString(minutes) + ":" + twoDigitString(seconds);
        }
    }

    /**
     * Pads one-digit values, so 7 becomes "07" and 0 becomes "00". Values of two or more digits,
     * such as 123, stay as they are.
     */
    private String twoDigitString(int number) {

        if (number == 0) {
            return "00";
        }

        if (number / 10 == 0) {
            return "0" + number;
        }

        return String.valueOf(number);
    }


}
