/*
 * Shows the current viewers of a stream in a horizontal strip, each with an avatar and a name, and
 * a leading spacer view on the first item only. refreshData swaps in a new list only when its Gson
 * JSON differs from the current one.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;
import com.google.gson.Gson;
import com.dornevo.bodycam.model.SignalRLiveUserListModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

public class LiveViewerListHorizontalAdapter extends RecyclerView.Adapter<LiveViewerListHorizontalAdapter.MyViewHolder> {

    private ArrayList<SignalRLiveUserListModel> recordList;
    private Context mActivity;

    public LiveViewerListHorizontalAdapter(Context mActivity, ArrayList<SignalRLiveUserListModel> recordList) {
        this.recordList = recordList;
        this.mActivity = mActivity;
    }

    @Override
    public LiveViewerListHorizontalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_live_viewer, parent, false);
        return new LiveViewerListHorizontalAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LiveViewerListHorizontalAdapter.MyViewHolder holder, int position) {


        // Holders are reused at any position, so the spacer is hidden explicitly everywhere else;
        // a holder moved from position 0 to position 5 would otherwise keep it.
        if (position == 0) {
            holder.viewStart.setVisibility(View.VISIBLE);
        } else {
            holder.viewStart.setVisibility(View.GONE);
        }

        SignalRLiveUserListModel model = recordList.get(position);

        // Any non-null value whose string form is non-empty is handed to Picasso as the URL.
        if (model.getUserImage() != null && !model.getUserImage().toString().isEmpty()) {

            Drawable placeholderResource = ContextCompat.getDrawable(mActivity, R.drawable.user_image);
            // Fails fast with NullPointerException if the placeholder drawable cannot be resolved,
            // instead of passing null to Picasso.
            Objects.requireNonNull(placeholderResource);
            Picasso.get().load(model.getUserImage().toString())
                    .placeholder(placeholderResource)
                    .into(holder.ivUser);
        } else {
            // Without a URL any pending load is cancelled and the default avatar is set explicitly,
            // so a recycled row never keeps a previous viewer's picture.
            Picasso.get().cancelRequest(holder.ivUser);
            holder.ivUser.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.user_image));
        }
        holder.tvShare.setText(model.getUserName());

        holder.itemView.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    /**
     * Keeps the given list reference rather than a copy and redraws every row. The layout
     * listeners call this on every layout pass, so an unchanged list is skipped to end the loop.
     */
    public void refreshData(ArrayList<SignalRLiveUserListModel> recordList) {
        // Both lists are serialized on every call, so the cost grows with list size, and equal
        // content is what counts. Example: the same two viewers in a new ArrayList give identical
        // JSON and return without a redraw, while a changed name gives different JSON and a full
        // redraw.
        if (new Gson().toJson(recordList).equals(new Gson().toJson(this.recordList))) return;
        this.recordList = recordList;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvShare;
        public CircleImageView ivUser;
        private View viewStart;

        public MyViewHolder(View view) {
            super(view);
            tvShare = view.findViewById(R.id.tvShare);
            ivUser = view.findViewById(R.id.ivUser);
            viewStart = view.findViewById(R.id.viewStart);
        }
    }
}
