/*
 * Lists pending access requests, each with the requester's full name, email, image and a red
 * remove button. All remove buttons share one click listener from the caller, and each button
 * carries the requester's user id and its row position as keyed tags so that the listener can tell
 * which request was tapped. A null list counts as empty.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.retrofit.GetPendingRequestModelclass;

import java.util.List;

public class ManageAccessAdapter extends RecyclerView.Adapter<ManageAccessAdapter.MyViewHolder> {

    List<GetPendingRequestModelclass.Record> requests;
    Context mContext;
    View.OnClickListener onClickListener;
    View.OnLongClickListener onLongClickListener;
    /**
     * Tag keys for the requester id and the row position; the click listener must read the tags
     * with these same keys.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;

    public ManageAccessAdapter(Context context, List<GetPendingRequestModelclass.Record> removemembermodelclassList, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        this.mContext = context;
        this.requests = removemembermodelclassList;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_recycler_ui, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ManageAccessAdapter.MyViewHolder holder, int position) {

        GetPendingRequestModelclass.Record currentlist = requests.get(position);
        // The layout has more controls than this list uses, so each bind sets the visibility of
        // all four explicitly, and a reused row always looks the same.
        holder.removeMember.setVisibility(View.VISIBLE);
        holder.groupemail.setVisibility(View.VISIBLE);
        holder.removeMember1.setVisibility(View.GONE);
        holder.ivArrow.setVisibility(View.GONE);
        // Plain concatenation prints a null part as "null"; for example, a missing last name gives
        // the first name followed by " null".
        holder.groupnameEmer.setText(currentlist.getFirstName() + " " + currentlist.getLastName());
        // Glide shows user_image while the load runs, and a new load into the same view replaces
        // the reused row's previous request.
        Glide.with(this.mContext).load(currentlist.getImagePath()).placeholder(R.drawable.user_image)
                .into(holder.profileEmergency);
        holder.groupemail.setText(currentlist.getEmail());
        holder.removeMember.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        holder.removeMember.setOnClickListener(onClickListener);
        // setTag(int, Object) needs keys that are unique within the app. The position is the
        // adapter index at bind time, so it matches the list only until rows are inserted or
        // removed without a rebind.
        holder.removeMember.setTag(tagKey1, currentlist.getCreatedByUserId());
        holder.removeMember.setTag(tagKey2, position);
    }

    @Override
    public int getItemCount() {
        return requests == null ? 0 : requests.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView groupnameEmer, groupemail;
        public ImageView profileEmergency;
        public ConstraintLayout emergencyLayout;
        public Button removeMember1;
        public FloatingActionButton removeMember;
        public TextView status;
        public ImageView ivArrow;

        public MyViewHolder(View view) {
            super(view);
            groupnameEmer = view.findViewById(R.id.groupnameEmer);
            profileEmergency = view.findViewById(R.id.profileEmergency);
            emergencyLayout = view.findViewById(R.id.emergencyLayout);
            status = view.findViewById(R.id.status);
            removeMember = view.findViewById(R.id.removeMember);
            removeMember1 = view.findViewById(R.id.removeMember1);
            groupemail = view.findViewById(R.id.groupemail);
            ivArrow = view.findViewById(R.id.ivArrow);
        }
    }
}
