/*
 * Lists playlist entries in a RecyclerView. Each row shows a 1-based index and the entry's start
 * time converted from UTC to a local display form. Taps go to the OnItemClickListenerOnClick
 * passed in at construction.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.retrofit.ResponseGetProjectListData;

import java.util.List;

public class AdapterPlayList extends RecyclerView.Adapter<AdapterPlayList.VideoInfoHolder> {

    private Context ctx;
    private List<ResponseGetProjectListData.Record.PlatList> arrayList;
    /**
     * Overwritten on every bind, so it only ever holds the last bound position plus one.
     */
    int count=0;
    OnItemClickListenerOnClick onItemClickListener;

    public AdapterPlayList(Context ctx, List<ResponseGetProjectListData.Record.PlatList> arrayList, OnItemClickListenerOnClick onItemClickListener) {
        this.ctx = ctx;
        this.arrayList = arrayList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VideoInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_playlist, parent, false);
        return new VideoInfoHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoInfoHolder holder, int position) {
        count=position+1;
        // Utils.uTCToLocal reformats from the pattern yyyy-MM-dd'T'HH:mm:ss to day/month/year with
        // a 12-hour clock and AM/PM marker.
        holder.txtStartTime.setText(Utils.uTCToLocal("yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy h:mm a",arrayList.get(position).getStartTime()));
        // The index shown is position plus one, so the first row reads "1".
        holder.txtCount.setText(""+count);

        holder.itemView.setOnClickListener(view -> {
            // The callback receives the position captured when this row was bound, while the item
            // is looked up at the holder's current adapter position.
            onItemClickListener.onClickEvent(position,arrayList.get(holder.getAdapterPosition()));

        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {

        private TextView txtStartTime,txtCount;

        public VideoInfoHolder(@NonNull View itemView) {
            super(itemView);

            txtCount=itemView.findViewById(R.id.txtCount);
            txtStartTime=itemView.findViewById(R.id.txtStartTime);
        }
    }

    public interface OnItemClickListenerOnClick{
        void onClickEvent(int position, ResponseGetProjectListData.Record.PlatList item);
    }
}
