/*
 * Shows pending contact requests, one row per record with full name, email and profile image. The
 * accept and reject icons in every row share the one click listener given to the constructor. Each
 * icon carries the record's contact id and row position as keyed tags, so that listener can tell
 * which request was tapped and which row it sits in.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.retrofit.GetPendingRequestModelclass;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GetPendingRequestAdapter extends RecyclerView.Adapter<GetPendingRequestAdapter.MyViewHolder> {
    private final List<GetPendingRequestModelclass.Record> recordList;
    Context context;
    View.OnClickListener onClickListener;
    /**
     * Keys for View.setTag(int, Object); a listener must read the tags back with these same
     * values.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;
    int tagKey3 = -462643399;

    public GetPendingRequestAdapter(List<GetPendingRequestModelclass.Record> recordList, Context context, View.OnClickListener onClickListener) {
        this.recordList = recordList;
        this.context = context;
        this.onClickListener = onClickListener;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView data;
        public TextView name;
        CircleImageView imageview;
        ImageView accept, reject;

        public MyViewHolder(View view) {
            super(view);
            data = (TextView) view.findViewById(R.id.data);
            imageview = (CircleImageView) view.findViewById(R.id.imageviewTwo);
            accept = (ImageView) view.findViewById(R.id.accept);
            reject = (ImageView) view.findViewById(R.id.reject);
            name = (TextView) view.findViewById(R.id.fullname);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_request_recycler, parent, false);

        return new MyViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetPendingRequestModelclass.Record record = recordList.get(position);
        // Joins first and last name with one space; Java string concatenation prints a null part
        // as the text "null".
        holder.name.setText(record.getFirstName() + " " + record.getLastName());
        holder.data.setText(record.getEmail());
        holder.accept.setOnClickListener(onClickListener);
        // Both icons get the same pair of tags, so the listener has to tell accept from reject by
        // the view it receives, not by the tags.
        holder.accept.setTag(tagKey1, record.getpKLBCContactID());
        holder.accept.setTag(tagKey2, position);
        holder.reject.setOnClickListener(onClickListener);
        holder.reject.setTag(tagKey1, record.getpKLBCContactID());
        holder.reject.setTag(tagKey2, position);
        // Glide shows the default user image as a placeholder while the image path loads.
        Glide.with(context).load(record.getImagePath()).placeholder(R.drawable.user_image).into(holder.imageview);


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder for it.
        if (recordList == null) {
            return 0;
        } else {
            return recordList.size();
        }

    }
}
