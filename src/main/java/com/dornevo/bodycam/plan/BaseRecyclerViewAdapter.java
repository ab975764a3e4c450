/*
 * Abstract RecyclerView adapter base that keeps the context, the item list and an optional click
 * listener. Subclasses still supply view holder creation and binding. Their bind code can call
 * setAnimation so that a row slides in only when its position is higher than any animated before.
 * setItems swaps the list and resets that mark.
 */
package com.dornevo.bodycam.plan;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;

import java.util.Arrays;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    protected List<T> mObjects;
    protected OnItemClickListener                     mItemClickListener;
    /**
     * Starts at -1 so that position 0 counts as unseen and animates.
     */
    private int lastPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemInfoButtonClickListener {
        void onInfoButtonClick(View view, int position);
    }

    /**
     * The listener is null when either two-argument constructor is used.
     */
    public BaseRecyclerViewAdapter(Context context, List<T> objects, OnItemClickListener onItemClickListener) {
        mContext = context;
        mObjects = objects;
        mItemClickListener = onItemClickListener;
    }

    public BaseRecyclerViewAdapter(Context context, List<T> objects) {
        this(context, objects, null);
    }

    public BaseRecyclerViewAdapter(Context context, T[] objects, OnItemClickListener onItemClickListener) {
        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from getItems() throws UnsupportedOperationException.
        this(context, Arrays.asList(objects), onItemClickListener);
    }

    public BaseRecyclerViewAdapter(Context context, T[] objects) {
        this(context, objects, null);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mObjects == null ? 0 : mObjects.size();
    }

    public T getItem(int position) {
        // Has no null guard; it is valid only for 0 <= position < getItemCount().
        return mObjects.get(position);
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getItems() {
        // Returns the live list, not a copy, so edits made through it appear only after a notify
        // call.
        return mObjects;
    }

    public void setItems(List<T> objects) {
        // Resetting the mark lets the new items animate again from position 0.
        lastPosition = -1;
        mObjects = objects;
        notifyDataSetChanged();
    }

    public void setItems(T[] objects) {
        setItems(Arrays.asList(objects));
    }

    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Example: the first binds of positions 0 to 5 each animate and leave lastPosition at 5;
     * scrolling back then binds 3, and since 3 <= 5 it does not animate.
     */
    public void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            // The animation is loaded anew from resources on each call that passes the check.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.abc_slide_in_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }


    }
}
