/*
 * Lists a subscription plan in a RecyclerView. Position 0 is a header with the plan type, start
 * and renewal dates, a remaining-quota progress bar and upgrade/cancel buttons, and each later
 * position shows one plan feature with a low-usage warning. Adapter positions are one ahead of the
 * feature list, so getItemCount adds the header and getItem subtracts it before reaching the base
 * list. setCurrentPlan replaces both the plan read by the header and the feature rows. Header
 * button taps go through HeaderViewHolder to this adapter's own OnItemClickListener.
 */
package com.dornevo.bodycam.plan;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.DateHelper;

import java.util.List;
import java.util.Locale;

public class PlanAdapter extends BaseRecyclerViewAdapter<CurrentPlan.Feature, RecyclerView.ViewHolder> {

    /**
     * Read on every header bind. It must be non-null, because both constructors and setCurrentPlan
     * call getFeature on it.
     */
    private CurrentPlan currentPlan;

    private static int TYPE_HEADER = 0;
    private static int TYPE_ITEM = 1;

    public PlanAdapter(Context mContext, CurrentPlan currentPlan) {
        super(mContext, currentPlan.getFeature());
        this.setCurrentPlan(currentPlan);
    }

    public PlanAdapter(Context mContext, CurrentPlan currentPlan, OnItemClickListener listener) {
        super(mContext, currentPlan.getFeature(), listener);
        this.setCurrentPlan(currentPlan);
    }

    /**
     * Keeps the header's plan and the feature rows in step with each other. A null plan throws a
     * NullPointerException at getFeature.
     */
    public void setCurrentPlan(CurrentPlan currentPlan) {
        this.currentPlan = currentPlan;
        this.setItems(currentPlan.getFeature());
    }

    // Average of the remaining percentage over all features with a non-zero quantity
    private int getCurrentPlanProgress(List<CurrentPlan.Feature> data) {
        // Sums a remaining share in whole percent for each feature whose quantity is non-zero.
        int progress = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getQuantity() != 0) {
                // Remaining is capped at the quantity, so a feature with positive quantity adds at
                // most 100.
                int remainQuantity = data.get(i).getRemainQuantity() > data.get(i).getQuantity() ? data.get(i).getQuantity() : data.get(i).getRemainQuantity();
                progress += ((remainQuantity * 100) / (data.get(i).getQuantity()));
            }
        }
        // The empty check comes before the division, so an empty list returns 0 instead of
        // dividing by zero. A non-empty sum is divided by the full list size, zero-quantity
        // features included. Example: quantities 10 and 0 with 5 left on the first give a sum of
        // 50, then 50 / 2 = 25.
        if (data.isEmpty()) {
            return 0;
        }
        progress = (progress) / data.size();
        return progress;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns viewType 0 only for position 0, so the header layout is inflated
        // only for that row.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.plan_header_item, parent, false);
            // The base listener is cast to this adapter's OnItemClickListener. A null listener
            // passes through, but one that implements only the base interface throws
            // ClassCastException here.
            return new HeaderViewHolder(view, (OnItemClickListener) mItemClickListener);
        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.plan_list_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;


            // Each header field is set in both branches, so a rebound header never keeps text from
            // an earlier plan.
            if (!TextUtils.isEmpty(currentPlan.getPlanType()))
                headerViewHolder.planType.setText(String.format(Locale.US, "subscription_plan", currentPlan.getPlanType(), currentPlan.getPriceString()));
            else
                headerViewHolder.planType.setText("");


            if (currentPlan.getStartDate() != null) {
                Spanned html;
                // Html.fromHtml with a flags argument exists only from API 24 (N). Older versions
                // use the single-argument form, which behaves like FROM_HTML_MODE_LEGACY.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    html = Html.fromHtml(getContext().getString(R.string.plan_start_date_text, DateHelper.getDateString2(currentPlan.getStartDate())), Html.FROM_HTML_MODE_LEGACY);
                } else {
                    html = Html.fromHtml(getContext().getString(R.string.plan_start_date_text, DateHelper.getDateString2(currentPlan.getStartDate())));
                }
                headerViewHolder.planStartDate.setText(html);
            } else {
                headerViewHolder.planStartDate.setText("");
            }

            // Same pattern as the start date, applied to the next renewal date.
            if (currentPlan.getNextRenewDate() != null) {
                Spanned html;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    html = Html.fromHtml(getContext().getString(R.string.plan_renew_date_text, DateHelper.getDateString2(currentPlan.getNextRenewDate())), Html.FROM_HTML_MODE_LEGACY);
                } else {
                    html = Html.fromHtml(getContext().getString(R.string.plan_renew_date_text, DateHelper.getDateString2(currentPlan.getNextRenewDate())));
                }
                headerViewHolder.planRenewDate.setText(html);
            } else {
                headerViewHolder.planRenewDate.setText("");
            }

            // The bar, the percentage label and the buttons are updated only when the feature list
            // exists; otherwise they keep their earlier state.
            if (currentPlan.getFeature() != null) {
                // The secondary progress fills the whole track behind the primary value.
                headerViewHolder.mProgress.setSecondaryProgress(100);


                int getPercentage = getCurrentPlanProgress(currentPlan.getFeature());
                // Values above 100 are clamped before they reach both the bar and the label. No
                // lower bound is applied.
                if (getPercentage > 100) {
                    getPercentage = 100;
                }

                headerViewHolder.mProgress.setProgress(getPercentage);
                Spanned html;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // "%d%%" turns 25 into "25%". Locale.US keeps the digits ASCII.
                    html = Html.fromHtml(String.format(Locale.US, "%d%%", getPercentage), Html.FROM_HTML_MODE_LEGACY);
                } else {
                    html = Html.fromHtml(String.format(Locale.US, "%d%%", getPercentage));
                }
                headerViewHolder.mProgressCount.setText(html);

                // A zero price hides cancel with INVISIBLE, which keeps its layout space. Upgrade
                // stays visible in both cases.
                if (Float.valueOf(currentPlan.getPrice()) == 0) {
                    headerViewHolder.btnUpgrade.setVisibility(View.VISIBLE);
                    headerViewHolder.btnCancel.setVisibility(View.INVISIBLE);
                } else {
                    headerViewHolder.btnUpgrade.setVisibility(View.VISIBLE);
                    headerViewHolder.btnCancel.setVisibility(View.VISIBLE);
                }

            }

        } else {
            ViewHolder itemHolder = (ViewHolder) holder;
            // getItem has already subtracted the header, so position 1 maps to feature 0.
            CurrentPlan.Feature feature = getItem(position);
            itemHolder.quantityTitle.setText(feature.getQuantityTitle());

            int quantity = feature.getQuantity();
            int remainedQuantity = feature.getRemainQuantity() > feature.getQuantity() ? feature.getQuantity() : feature.getRemainQuantity();
            long percentage = 0;
            // The warning is reset to GONE first because the holder may be recycled from a row
            // that showed it.
            itemHolder.warningText.setVisibility(View.GONE);

            // Zero quantity skips the division and leaves the warning hidden.
            if (quantity > 0) {
                // This is the used share, unlike the header's remaining share, and the 100L keeps
                // the multiplication in long. Example: quantity 20 with 19 remaining gives 1 * 100
                // / 20 = 5, so the warning shows. With 2 remaining it gives 90, and the warning
                // stays hidden.
                percentage = (quantity - remainedQuantity) * 100L / quantity;

                if (percentage >= 0 && percentage <= 10) {
                    itemHolder.warningText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1; // extra space for header
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        return TYPE_ITEM;
    }

    @Override
    public CurrentPlan.Feature getItem(int position) {
        // Shifts adapter positions down by one for the header, so calling this with 0 passes -1 to
        // the base.
        return super.getItem(position - 1);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView quantityTitle;
        GMDITextView warningText;

        public ViewHolder(View itemView) {
            super(itemView);
            quantityTitle = (TextView) itemView.findViewById(R.id.attr_quantity_title);
            warningText = (GMDITextView) itemView.findViewById(R.id.warningText);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView planType, planStartDate, planRenewDate,mProgressCount;
        Button btnCancel;
        Button btnUpgrade;
        private final PlanAdapter.OnItemClickListener onItemClickListener;
        private ProgressBar mProgress;

        public HeaderViewHolder(View v, OnItemClickListener listener) {
            super(v);

            this.onItemClickListener = listener;
            planType = (TextView) v.findViewById(R.id.plan_type);
            planStartDate = (TextView) v.findViewById(R.id.plan_start_date);
            planRenewDate = (TextView) v.findViewById(R.id.plan_renew_date);
            btnUpgrade = (Button) v.findViewById(R.id.updatePlan);
            mProgress = (ProgressBar) v.findViewById(R.id.plan_progress_bar);
            mProgressCount = (TextView) v.findViewById(R.id.percentage_progress);
            btnCancel = (Button) v.findViewById(R.id.cancelPlan);
            // Both buttons share this holder as their click listener, and onClick tells them apart
            // by view id.
            btnCancel.setOnClickListener(this);
            btnUpgrade.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, taps do nothing. The position passed on is the layout position,
            // which is 0 for the header.
            if (onItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.cancelPlan:
                        onItemClickListener.onCancelBtnClick(v, getLayoutPosition());
                        break;
                    case R.id.updatePlan:
                        onItemClickListener.onUpgradeBtnClick(v, getLayoutPosition());
                        break;
                }

            }
        }

    }

    /**
     * Adds the two header button callbacks to the base listener. onCreateViewHolder casts to this
     * type when it builds the header.
     */
    public interface OnItemClickListener extends BaseRecyclerViewAdapter.OnItemClickListener {
        void onCancelBtnClick(View v, int position);

        void onUpgradeBtnClick(View v, int position);
    }

}
