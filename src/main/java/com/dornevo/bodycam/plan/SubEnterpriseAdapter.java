/*
 * Turns a list of strings into RecyclerView rows, one row per element, each showing its string in
 * the naem text view of an inflated layout_inner_sub row. The subscription page uses it for the
 * feature list of any plan not titled "Free".
 */
package com.dornevo.bodycam.plan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;

import java.util.ArrayList;

public class SubEnterpriseAdapter extends RecyclerView.Adapter<SubEnterpriseAdapter.MyViewHolder>{
    Context context;
    ArrayList<String> list1;

    /**
     * The list is kept by reference rather than copied, so the caller must notify the adapter
     * after changing it.
     */
    public SubEnterpriseAdapter(Context mContext,ArrayList<String>listCon){
        this.context = mContext;
        this.list1 = listCon;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_inner_sub,parent,false);
        return new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.itemName.setText(list1.get(position).toString());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return list1.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.naem);
        }
    }
}
