/*
 * Binds one row per LiveRecord in a vertical list: the sharer's name, the creation time made
 * readable, an avatar loaded through Glide and an icon chosen by the emergency flag. Tapping a row
 * opens RtmpVideoMapActivity with the record, the source tag "normal" and the record's streaming
 * key as extras. The adapter keeps the caller's list reference and only reads from it.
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
import com.dornevo.bodycam.helper.DateHelper;
import com.dornevo.bodycam.retrofit.LiveRecord;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class LiveDataListAdapter extends RecyclerView.Adapter<LiveDataListAdapter.MyViewHolder> {

    private ArrayList<LiveRecord> recordList;
    private Context mActivity;

    public LiveDataListAdapter(Context mActivity, ArrayList<LiveRecord> recordList) {
        this.recordList = recordList;
        this.mActivity = mActivity;
    }

    @Override
    public LiveDataListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_live_data, parent, false);
        return new LiveDataListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LiveDataListAdapter.MyViewHolder holder, int position) {
        LiveRecord model = recordList.get(position);
        holder.tvSharedBy.setText(model.sharedBy);

        // The timestamp is read as UTC in a year-month-day, 'T', hour:minute:second form with no
        // zone. DateFormat.parse(String) stops once the pattern is matched, so trailing text such
        // as fractional seconds is ignored. Text that does not fit throws ParseException, and the
        // raw timestamp is shown instead.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = simpleDateFormat.parse(model.getCreate_TimeStamp());
            holder.tvTime.setText(DateHelper.getReadableDate(date));
        } catch (ParseException e) {
            holder.tvTime.setText(model.getCreate_TimeStamp());
        }

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, RtmpVideoMapActivity.class);
            // Putting the model as an extra needs LiveRecord to be Serializable or Parcelable. The
            // listener captures this bind's model, so a tap opens the record the row shows now.
            intent.putExtra("data", model);
            intent.putExtra("from", "normal");
            intent.putExtra("streamingKey", model.getStreamingKey());
            mActivity.startActivity(intent);
        });

        // Without an image URL no load is started and the default user image is shown.
        if (model.getUserProfileImage() != null && !model.getUserProfileImage().isEmpty()) {
            Glide.with(mActivity)
                    .load(model.getUserProfileImage())
                    .placeholder(ContextCompat.getDrawable(mActivity, R.drawable.user_image))
                    .into(holder.ivUserImage);
        } else {
            // Clearing cancels any Glide load still pending on this reused view, so a late result
            // for a previous record cannot replace the default image.
            Glide.with(mActivity).clear(holder.ivUserImage);
            holder.ivUserImage.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.user_image));
        }

        // Both branches set a drawable, so a reused row never keeps the other record's icon:
        // emergency records get the bell, others get the tower.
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
        public TextView tvSharedBy, tvTime;
        public TextView tvShare;
        public TextView livetxt;
        public CircleImageView ivUser;
        private ImageView ivLiveIcon;
        public CircleImageView ivUserImage;

        public MyViewHolder(View view) {
            super(view);
            tvSharedBy = view.findViewById(R.id.tvSharedBy);
            ivUserImage = view.findViewById(R.id.ivUserImage);
            tvTime = view.findViewById(R.id.tvTime);
            ivLiveIcon = view.findViewById(R.id.ivLiveIcon);
            livetxt = view.findViewById(R.id.livetxt);
        }
    }
}
