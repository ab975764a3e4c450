/*
 * Renders the settings menu as a list of titles. Two entries are recognised by comparing their
 * titles with string resources. The website entry is drawn in blue, and the emergency-call entry
 * shows "Call " followed by the number passed to the constructor. Each row is tagged with its
 * SettingMenuModel rather than its position, so the shared click listener gets the menu item
 * directly.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.model.SettingMenuModel;

import java.util.ArrayList;

public class SettingMenuAdapter extends RecyclerView.Adapter<SettingMenuAdapter.MyViewHolder> {


    private ArrayList<SettingMenuModel> menuList;
    private Context mActivity;
    private String emergencyNo;
    private View.OnClickListener onClickListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvHeading;
        private ConstraintLayout constraintRow;


        public MyViewHolder(View view) {
            super(view);

            tvHeading = view.findViewById(R.id.tvHeading);
            constraintRow = view.findViewById(R.id.constraintRow);


        }

    }

    /**
     * The menu list must be non-null, because getItemCount reads its size directly.
     */
    public SettingMenuAdapter(Context mActivity, ArrayList<SettingMenuModel> menuList, View.OnClickListener onClickListener, String emergencyNo) {
        this.menuList = menuList;
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.emergencyNo = emergencyNo;
    }

    public SettingMenuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_setting_menu, parent, false);

        return new SettingMenuAdapter.MyViewHolder(itemView);
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {

        SettingMenuModel mList = menuList.get(position);


        // The match is exact against the localized resource. The black branch resets the color on
        // recycled rows that last showed the website entry.
        if (mList.getTittle().equals(mActivity.getResources().getString(R.string.strWebSite)))
            holder.tvHeading.setTextColor(mActivity.getResources().getColor(R.color.blue));
        else
            holder.tvHeading.setTextColor(mActivity.getResources().getColor(R.color.black));


        if (mList.getTittle().equals(mActivity.getResources().getString(R.string.strCall911))) {
            holder.tvHeading.setText("Call " + emergencyNo);
        } else
            holder.tvHeading.setText(mList.getTittle());


        holder.constraintRow.setOnClickListener(onClickListener);
        // Tagging with the model lets the listener act on the item without indexing the list.
        holder.constraintRow.setTag(mList);

    }

    public int getItemCount() {

        return menuList.size();

    }

}
