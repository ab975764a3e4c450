/*
 * Lists notifications with a title, a description and a readable creation date, drawing unread
 * ones in black and received ones in gray. Dates are parsed from a month/day/year 12-hour UTC
 * string, and text that cannot be parsed is shown as it is.
 */
package com.dornevo.bodycam.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.DateHelper;
import com.dornevo.bodycam.retrofit.GetNotificationListModelclass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    String date, time, datetime;
    Date adate;
    private List<GetNotificationListModelclass.Record> recordList;

    public NotificationAdapter(List<GetNotificationListModelclass.Record> recordList) {
        this.recordList = recordList;
    }

    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_recycler, parent, false);
        return new NotificationAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.MyViewHolder holder, int position) {
        GetNotificationListModelclass.Record list = recordList.get(position);
        holder.msgtype.setText(list.notificationTitle);
        holder.willstop.setText(list.notificationDesc);


        Log.d("TAG", "onBindViewHolder:isReceived " + list.isReceived);

        // Unread notifications (isReceived false) use opaque black and received ones use gray.
        // Both branches set all three views, so reused rows are reset. "#808080" has no alpha
        // part, so parseColor makes it fully opaque.
        if (!list.isReceived) {
            holder.msgtype.setTextColor(Color.parseColor("#FF000000"));
            holder.willstop.setTextColor(Color.parseColor("#FF000000"));
            holder.date.setTextColor(Color.parseColor("#FF000000"));
        } else {
            holder.msgtype.setTextColor(Color.parseColor("#808080"));
            holder.willstop.setTextColor(Color.parseColor("#808080"));
            holder.date.setTextColor(Color.parseColor("#808080"));
        }

        // A fresh formatter is built on each bind and reads the time as UTC, and the AM/PM marker
        // is matched against the default locale's strings. On ParseException the raw createdDate
        // text is shown.
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a");
        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = outputFormat.parse(list.createdDate);
            holder.date.setText(DateHelper.getReadableDate(date));
        } catch (ParseException e) {
            holder.date.setText(list.createdDate);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return recordList == null ? 0 : recordList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView willstop, msgtype, time, date;

        /**
         * Looks up each view once per inflated row; onBindViewHolder writes msgtype, willstop and
         * date.
         */
        public MyViewHolder(View view) {
            super(view);
            willstop = view.findViewById(R.id.willstop);
            msgtype = view.findViewById(R.id.msgtype);
            time = view.findViewById(R.id.time);
            date = view.findViewById(R.id.date);
        }
    }
}
