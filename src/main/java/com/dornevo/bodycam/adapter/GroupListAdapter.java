/*
 * Lists the user's groups with an icon, name, creation date and member summary. The emergency
 * group is found by comparing each record's id with the id stored under Variables.emergencyGroupId
 * in the default PowerPreference file. It gets a red emergency icon and is skipped by the
 * long-press action. Row taps go to the listener passed to the constructor, with the group name
 * and id as keyed tags; the remove button stays hidden and is reached only through a long press.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.DateHelper;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.retrofit.GetGroupModelclass;
import com.preference.PowerPreference;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.MyViewHolder> {
    Context mContext;
    List<GetGroupModelclass.Record> groups;
    View.OnClickListener onClickListener;
    View.OnLongClickListener onLongClickListener;
    /**
     * Keys for View.setTag(int, Object): on the row layout, tagKey1 holds the group name and
     * tagKey2 the group id.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;

    public GroupListAdapter(Context mContext, List<GetGroupModelclass.Record> groups, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        this.mContext = mContext;
        this.groups = groups;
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
    public void onBindViewHolder(MyViewHolder holder, int position) {

        GetGroupModelclass.Record record = groups.get(position);

        // Both remove buttons start hidden on every bind, so a recycled row never shows them.
        holder.removeMember.setVisibility(View.GONE);
        holder.removeMember1.setVisibility(View.GONE);
        // Logs each bound group name at error level; it has no effect on the row.
        Log.e("groupppp-->", "" + record.getGroupName());

        // The stored id is read again on each bind and each long press, so a change to it shows up
        // at the next bind.
        if (record.getId() == PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId)) {

            holder.profileEmergency.setImageResource(R.drawable.emergency_black);
            // SRC_IN tints every opaque pixel of the drawable red.
            holder.profileEmergency.setColorFilter(mContext.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
            holder.removeMember.setVisibility(View.GONE);
        } else {
            holder.profileEmergency.setImageResource(R.drawable.ic_baseline_people_alt_24);
            // Clearing is needed because a recycled holder may still carry the red filter from the
            // emergency row.
            holder.profileEmergency.clearColorFilter();
            holder.removeMember.setVisibility(View.GONE);
            // Sets text on the hidden plain button; a recycled holder later bound to the emergency
            // group keeps this text.
            holder.removeMember1.setText("Delete");
        }
        holder.datetimeTv.setVisibility(View.VISIBLE);

        // With no creation date the row shows "--"; otherwise DateHelper parses the server string
        // and formats it for display.
        if (record.getCreatedDate() == null) {
            holder.datetimeTv.setText("--");
        } else {
            holder.datetimeTv.setText(DateHelper.getReadableDate(DateHelper.dateFromServerStr(record.getCreatedDate())));
        }
        holder.groupnameEmer.setText(record.getGroupName());
        // Member and pending counts form the summary: 0 and 0 gives "No Members", 0 and 3 gives "3
        // Pending Members", 1 and 0 gives "1 Member", and 2 and 1 gives "2 Members and 1 Pending
        // Member".
        if (record.getGroupMember() == 0 && record.getPendingMember() == 0) {
            holder.status.setText("No Members");
        } else {
            String member = "";
            // Only counts above 1 take the plural; a zero count never reaches the text, because
            // the branches below leave that part out.
            if (record.getGroupMember() > 1)
                member = " Members";
            else
                member = " Member";

            String pendingMemeber = "";
            if (record.getPendingMember() > 1)
                pendingMemeber = " Pending Members";
            else
                pendingMemeber = " Pending Member";

            if (record.getGroupMember() == 0 && record.getPendingMember() != 0)
                holder.status.setText(record.getPendingMember() + pendingMemeber);
            else if (record.getGroupMember() != 0 && record.getPendingMember() == 0) {
                holder.status.setText(record.getGroupMember() + member);
            } else {
                holder.status.setText(record.getGroupMember() + member + " and " + record.getPendingMember() + pendingMemeber);
            }
        }

        holder.emergencyLayout.setOnClickListener(onClickListener);
        holder.removeMember.setOnClickListener(onClickListener);
        // The remove button carries the group id as its single-key tag, so a listener reading
        // getTag() gets the id.
        holder.removeMember.setTag(record.getId());
        holder.emergencyLayout.setTag(tagKey1, record.getGroupName());
        holder.emergencyLayout.setTag(tagKey2, record.getId());
        // A long press on any group except the emergency group fires removeMember's click while
        // the button stays hidden. Returning true consumes the event, so the row's click does not
        // also run.
        holder.itemView.setOnLongClickListener(view -> {
            // Uses the same emergency-id comparison as the icon choice above.
            if (record.getId() != PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId)) {
                holder.removeMember.performClick();
            }
            return true;
        });

    }

    @Override
    public int getItemCount() {
        // A null group list counts as empty.
        if (groups == null) {
            return 0;
        } else {
            return groups.size();
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView groupnameEmer;
        public ImageView profileEmergency;
        public ConstraintLayout emergencyLayout;
        public TextView status, datetimeTv;
        public com.google.android.material.floatingactionbutton.FloatingActionButton removeMember;
        public Button removeMember1;

        public MyViewHolder(View view) {
            super(view);

            groupnameEmer = (TextView) view.findViewById(R.id.groupnameEmer);
            profileEmergency = (ImageView) view.findViewById(R.id.profileEmergency);
            emergencyLayout = (ConstraintLayout) view.findViewById(R.id.emergencyLayout);
            status = (TextView) view.findViewById(R.id.status);
            removeMember = (FloatingActionButton) view.findViewById(R.id.removeMember);
            removeMember1 = (Button) view.findViewById(R.id.removeMember1);
            datetimeTv = view.findViewById(R.id.datetimeTv);
        }
    }

}
