/*
 * Lists the members of one group, each row showing profile image, user name, email and request
 * status. The status string picks a colour and a Font Awesome icon for the row: Pending gets
 * yellow and a clock, Rejected gets red and a cross, and any other value gets green and a check.
 * Taps on the row layout and on the remove button go to the click listener given to the
 * constructor, with email and status attached as tags. A long press on a non-pending row triggers
 * the remove button's click.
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
import com.dornevo.bodycam.retrofit.GetGroupContactListModelclass;

import de.hdodenhof.circleimageview.CircleImageView;

import info.androidhive.fontawesome.FontTextView;

import java.util.List;

public class GroupDetailsAdapter extends RecyclerView.Adapter<GroupDetailsAdapter.MyViewHolder> {
    Context mContext;
    List<GetGroupContactListModelclass.Record> members;
    View.OnClickListener onClickListener;
    View.OnLongClickListener onLongClickListener;
    /**
     * Keys for View.setTag(int, Object) on the row layout; only the first two are set, carrying
     * email and status.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;
    int tagKey3 = -462643399;
    int tagKey4 = -462643398;
    int tagKey5 = -462643397;
    int tagKey6 = -462643396;
    int tagKey7 = -462643395;
    int tagKey8 = -462643394;
    int tagKey9 = -462643393;

    public GroupDetailsAdapter(Context mContext, List<GetGroupContactListModelclass.Record> record, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        this.mContext = mContext;
        this.members = record;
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
        GetGroupContactListModelclass.Record record = members.get(position);
        // Rows are recycled, so these three visibility settings are applied on every bind rather
        // than carried over from an earlier row: the status icon is shown, the plain button and
        // the arrow are hidden.
        holder.checkAdd.setVisibility(View.VISIBLE);
        holder.removeMember1.setVisibility(View.GONE);
        holder.ivArrow.setVisibility(View.GONE);

        try {
            // If loading the image throws NullPointerException, the default user image is loaded
            // instead.
            Glide.with(mContext).load(record.getUserProfileImage()).placeholder(R.drawable.user_image).into(holder.profileEmergency);
        } catch (NullPointerException n) {
            Glide.with(mContext).load(R.drawable.user_image).placeholder(R.drawable.user_image).into(holder.profileEmergency);
        }
        holder.groupemail.setText(record.getEmail());
        holder.groupnameEmer.setText(record.getUserName());
        holder.groupemail.setVisibility(View.VISIBLE);
        // getRequestStatus must not be null here; the comparison ignores case, so "pending" and
        // "PENDING" also take this branch.
        if (record.getRequestStatus().equalsIgnoreCase("Pending")) {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.yellow));
            holder.removeMember.setVisibility(View.GONE);
            holder.checkAdd.setText(R.string.fa_clock_solid);
            holder.checkAdd.setTextColor(mContext.getResources().getColor(R.color.yellow));

        } else if (record.getRequestStatus().equalsIgnoreCase("Rejected")) {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.checkAdd.setText(R.string.fa_times_circle);
            holder.checkAdd.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.removeMember.setVisibility(View.GONE);
        } else {
            // removeMember ends up hidden in all three branches.
            holder.removeMember.setVisibility(View.GONE);
            holder.status.setTextColor(mContext.getResources().getColor(R.color.av_green));
            holder.checkAdd.setText(R.string.fa_check_circle_solid);
            holder.checkAdd.setTextColor(mContext.getResources().getColor(R.color.av_green));
        }

        holder.status.setText(record.getRequestStatus());
        holder.emergencyLayout.setOnClickListener(onClickListener);
        // A listener on the row layout can read the email under tagKey1 and the status under
        // tagKey2.
        holder.emergencyLayout.setTag(tagKey1, record.getEmail());
        holder.emergencyLayout.setTag(tagKey2, record.getRequestStatus());
        holder.removeMember.setOnClickListener(onClickListener);
        // The remove button uses the single-key tag, which holds only the email.
        holder.removeMember.setTag(record.getEmail());

        holder.itemView.setOnLongClickListener(view -> {
            // performClick runs the remove button's listener even though the button is hidden. A
            // long press on an accepted or rejected member therefore acts like tapping remove,
            // while pending rows do nothing.
            if (!record.getRequestStatus().equalsIgnoreCase("Pending")) {
                holder.removeMember.performClick();
            }
            // Returning false leaves the long press unconsumed, unlike the group list adapter,
            // which returns true.
            return false;
        });


    }

    @Override
    public int getItemCount() {
        // A null member list counts as empty.
        if (members == null) {
            return 0;
        } else {
            return members.size();
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView groupnameEmer, groupemail;
        public CircleImageView profileEmergency;
        public ConstraintLayout emergencyLayout;
        /**
         * Shows a Font Awesome glyph chosen by the status text rather than an image.
         */
        public FontTextView checkAdd;
        public TextView status;
        public com.google.android.material.floatingactionbutton.FloatingActionButton removeMember;
        public Button removeMember1;
        public ImageView ivArrow;

        public MyViewHolder(View view) {
            super(view);

            groupnameEmer = (TextView) view.findViewById(R.id.groupnameEmer);
            profileEmergency = (CircleImageView) view.findViewById(R.id.profileEmergency);
            emergencyLayout = (ConstraintLayout) view.findViewById(R.id.emergencyLayout);
            status = (TextView) view.findViewById(R.id.status);
            removeMember = (FloatingActionButton) view.findViewById(R.id.removeMember);
            removeMember1 = (Button) view.findViewById(R.id.removeMember1);
            checkAdd = (FontTextView) view.findViewById(R.id.checkAdd);
            groupemail = view.findViewById(R.id.groupemail);
            ivArrow = view.findViewById(R.id.ivArrow);
        }
    }

}
