// Stand-in for RapidFloatingActionButton (com.wangjie.rapidfloatingactionbutton): the menu of labelled icons.
package com.wangjie.rapidfloatingactionbutton.contentimpl.labellist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RapidFloatingActionContentLabelList extends LinearLayout {
    public interface OnRapidFloatingActionContentLabelListListener {
        void onRFACItemLabelClick(int position, RFACLabelItem item);

        void onRFACItemIconClick(int position, RFACLabelItem item);
    }

    private OnRapidFloatingActionContentLabelListListener listener;
    private final List<RFACLabelItem> items = new ArrayList<>();

    public RapidFloatingActionContentLabelList(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }

    public void setOnRapidFloatingActionContentLabelListListener(OnRapidFloatingActionContentLabelListListener listener) {
        this.listener = listener;
    }

    public RapidFloatingActionContentLabelList setItems(List<RFACLabelItem> newItems) {
        items.clear();
        items.addAll(newItems);
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final RFACLabelItem item = items.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            TextView label = new TextView(getContext());
            label.setText(item.getLabel());
            label.setOnClickListener(v -> {
                if (listener != null) listener.onRFACItemLabelClick(position, item);
            });
            ImageView icon = new ImageView(getContext());
            if (item.getResId() != 0) icon.setImageResource(item.getResId());
            icon.setBackgroundTintList(ColorStateList.valueOf(item.getIconNormalColor()));
            icon.setOnClickListener(v -> {
                if (listener != null) listener.onRFACItemIconClick(position, item);
            });
            row.addView(label);
            row.addView(icon);
            addView(row);
        }
        return this;
    }

    /**
     * The colour is ignored and icons get no shadow, unlike the library, which draws icon shadows
     * in this colour.
     */
    public RapidFloatingActionContentLabelList setIconShadowColor(int color) {
        return this;
    }
}
