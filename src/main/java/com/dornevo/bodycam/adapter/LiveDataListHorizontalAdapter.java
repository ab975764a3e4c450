/*
 * Horizontal variant of the live record list: each row shows the avatar, the sharer's name, an
 * animated loading GIF and an icon picked by the emergency flag. A tap opens RtmpVideoMapActivity
 * with the record and the source tag "firebase", without the streaming key extra that the vertical
 * list adds.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.activity.RtmpVideoMapActivity;
import com.dornevo.bodycam.retrofit.LiveRecord;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LiveDataListHorizontalAdapter extends RecyclerView.Adapter<LiveDataListHorizontalAdapter.MyViewHolder> {

    private ArrayList<LiveRecord> recordList;
    private Context mActivity;

    public LiveDataListHorizontalAdapter(Context mActivity, ArrayList<LiveRecord> recordList) {
        this.recordList = recordList;
        this.mActivity = mActivity;
    }

    @Override
    public LiveDataListHorizontalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_live_data_horizontal, parent, false);
        return new LiveDataListHorizontalAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LiveDataListHorizontalAdapter.MyViewHolder holder, int position) {
        LiveRecord model = recordList.get(position);

        // Without an image URL any pending load is cleared and ivUser shows the default image.
        if (model.getUserProfileImage() != null && !model.getUserProfileImage().isEmpty()) {
            Glide.with(mActivity)
                    .load(model.getUserProfileImage())
                    .placeholder(ContextCompat.getDrawable(mActivity, R.drawable.user_image))
                    .into(holder.ivUser);
        } else {
            Glide.with(mActivity).clear(holder.ivUser);
            holder.ivUser.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.user_image));
        }
        holder.tvShare.setText(model.sharedBy);
        // The GIF is loaded from a raw resource on every bind. Glide replaces any earlier request
        // on the same target, so rebinding does not stack animations.
        Glide.with(mActivity).asGif().load(R.raw.circle_loading_animation).into(holder.ivGif);

        // The listener captures this bind's model, so a reused row opens the record it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, RtmpVideoMapActivity.class);
            intent.putExtra("data", model);
            intent.putExtra("from", "firebase");
            mActivity.startActivity(intent);
        });

        // Both branches set the icon, so a reused row is fully reset: emergency records get the
        // bell, others get the tower.
        if (model.isEmergecy()) {
            holder.ivLiveIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_bell_icon));
        } else {
            holder.ivLiveIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_baseline_cell_tower_24));
        }
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvShare;
        public CircleImageView ivUser;
        private ImageView ivGif, ivLiveIcon;

        /**
         * Looks up each view once per inflated row; onBindViewHolder writes all four.
         */
        public MyViewHolder(View view) {
            super(view);
            tvShare = view.findViewById(R.id.tvShare);
            ivUser = view.findViewById(R.id.ivUser);
            ivGif = view.findViewById(R.id.ivGif);
            ivLiveIcon = view.findViewById(R.id.ivLiveIcon);
        }
    }
}
