/*
 * Lists groups with an icon, the group name and a summary of current and pending members. Every
 * row sends clicks to one caller-supplied listener and carries its position as a tag. One group,
 * matched by its name, gets a red emergency icon instead of the people icon.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.retrofit.GetGroupModelclass;

import java.util.Date;
import java.util.List;

public class SelectGroupListAdapter extends RecyclerView.Adapter<SelectGroupListAdapter.MyViewHolder> {
    List<GetGroupModelclass.Record> groups;
    Context context;
    String date, time, datetime;
    Date  adate;
    Boolean selectable ;
    View.OnClickListener onClickListener;
    int selectedPosition = -1;
    Boolean isalreadyActive = false;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  msgtype, activeTv, type,willstop,time,date;
        public RelativeLayout layoutItem;
        ImageView imageview1;

        public MyViewHolder(View view) {
            super(view);
            willstop = (TextView) view.findViewById(R.id.person);
            imageview1 = (ImageView) view.findViewById(R.id.imageview1);
            msgtype = (TextView) view.findViewById(R.id.groupName);
            time = (TextView) view.findViewById(R.id.time);
            date = (TextView) view.findViewById(R.id.date);
            layoutItem = view.findViewById(R.id.layoutItem);
            activeTv =  view.findViewById(R.id.activeTv);
            type =  view.findViewById(R.id.type);
        }
    }


    /**
     * The groups list may be null, and getItemCount then reports zero.
     */
    public SelectGroupListAdapter(View.OnClickListener onClickListener, Context context, List<GetGroupModelclass.Record> groups,Boolean selectable) {
        this.groups = groups;
        this.context = context;
        this.onClickListener = onClickListener;
        this.selectable = selectable;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_group_recycler, parent, false);

        return new MyViewHolder(itemView);

    }

    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GetGroupModelclass.Record mCallHistory = groups.get(position);

        // The name match ignores case. For that group, the people drawable is set and then at once
        // replaced by the emergency resource, which is tinted red.
        if (mCallHistory.getGroupName().equalsIgnoreCase("My Watch Me Group")) {
            holder.imageview1.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_people_alt_24));

            holder.imageview1.setImageResource(R.drawable.emergency_black);
            holder.imageview1.setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);

        } else {
            holder.imageview1.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_people_alt_24));
            // Clearing the filter matters because a reused holder may still carry the red tint
            // from the emergency group.
            holder.imageview1.clearColorFilter();
        }
        holder.msgtype.setText(mCallHistory.getGroupName());
        // Every branch below replaces this placeholder.
        holder.type.setText("-");

        holder.layoutItem.setOnClickListener(onClickListener);
        holder.layoutItem.setTag(position);

        // Each word becomes plural only when its count is above one. For example, 0 and 0 gives
        // "No Members", 2 and 0 gives "2 Members", and 1 and 3 gives "1 Member and 3 Pending
        // Members".
        if (mCallHistory.getGroupMember() == 0 && mCallHistory.getPendingMember() == 0) {
            holder.type.setText("No Members");

        } else {
            String memberText = " Member";
            String memberText2 = " Pending Member";


            if (mCallHistory.getGroupMember() > 1) {
                memberText = " Members";

            }
            if (mCallHistory.getPendingMember() > 1) {
                memberText2 = " Pending Members";

            }
            if (mCallHistory.getGroupMember() == 0 && mCallHistory.getPendingMember() != 0) {
                holder.type.setText(mCallHistory.getPendingMember() + memberText2);
            } else if (mCallHistory.getGroupMember() != 0 && mCallHistory.getPendingMember() == 0) {
                holder.type.setText(mCallHistory.getGroupMember() + memberText);
            } else {
                holder.type.setText(mCallHistory.getGroupMember() + memberText + " and " + mCallHistory.getPendingMember() + memberText2);

            }
        }

    }


    public int getItemCount() {
        return (groups == null) ? 0 : groups.size();
    }


    /**
     * Returns selectedPosition, which starts at -1, and -1 is not a valid adapter position.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }


}
