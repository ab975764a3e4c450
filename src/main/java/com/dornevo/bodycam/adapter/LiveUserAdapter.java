/*
 * Lists live users by name, email and avatar, reading each SignalRLiveUserListModel by position
 * from the caller's list. Missing values are blanked or replaced with the default avatar on every
 * bind, so reused rows never show a previous user's data.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.model.SignalRLiveUserListModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LiveUserAdapter extends RecyclerView.Adapter<LiveUserAdapter.VideoInfoHolder> {

    private Context ctx;
    private ArrayList<SignalRLiveUserListModel> arrayList;

    public LiveUserAdapter(Context ctx, ArrayList<SignalRLiveUserListModel> aList) {
        this.ctx = ctx;
        this.arrayList = aList;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_live_user, parent, false);
        return new VideoInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoInfoHolder holder, int position) {
        // The name is set without a check, and TextView shows a null name as empty text.
        holder.tvName.setText(arrayList.get(position).getUserName());
        // An email counts as missing when it is null, empty or the literal text "null"; the else
        // branch clears the field for reused rows. Example: the value "null" gives an empty line
        // rather than the word.
        if (arrayList.get(position).getUserEmail() != null && !arrayList.get(position).getUserEmail().isEmpty() && !arrayList.get(position).getUserEmail().equals("null")) {
            holder.tvEmail.setText(arrayList.get(position).getUserEmail().toString());
        } else {
            holder.tvEmail.setText("");
        }

        // Logs the raw image value at error level on every bind, including null, which the string
        // concatenation prints as "null".
        Log.e("liveuserImage", "" + arrayList.get(position).getUserImage());
        // The same three checks guard the image URL. When it fails, any pending load is cancelled and the
        // avatar is reset to the default. fit() waits for the view's size, and centerCrop fills the circle.
        if (arrayList.get(position).getUserImage() != null && !arrayList.get(position).getUserImage().equals("null") && !arrayList.get(position).getUserImage().toString().isEmpty()) {

            Picasso.get().load(arrayList.get(position).getUserImage().toString())
                    .placeholder(ctx.getResources().getDrawable(R.drawable.user_image)).fit().centerCrop().into(holder.ivUser);
        } else {
            Picasso.get().cancelRequest(holder.ivUser);
            holder.ivUser.setImageResource(R.drawable.user_image);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvEmail;
        protected CircleImageView ivUser;

        /**
         * Each lookup happens once per inflated row, and the holder then carries the three views
         * through every rebind.
         */
        public VideoInfoHolder(View itemView) {
            super(itemView);
            ivUser = itemView.findViewById(R.id.ivUser);
            tvName = itemView.findViewById(R.id.tvName);
            tvEmail = itemView.findViewById(R.id.tvEmail);
        }
    }
}
