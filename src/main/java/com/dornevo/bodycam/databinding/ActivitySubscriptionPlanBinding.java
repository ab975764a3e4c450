/*
 * Wraps the activity_subscription_plan layout, whose root is a RelativeLayout, exposing three
 * typed children: a RelativeLayout, a LinearLayout and a ClickableViewPager. inflate creates the
 * tree and calls bind, which looks the three children up in order. If one is absent, bind throws
 * with that ID's resource name, so a returned binding never holds a null view.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.plan.ClickableViewPager;

public final class ActivitySubscriptionPlanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottom;

    @NonNull
    public final LinearLayout layoutDot;

    /**
     * The view under view_pager must be a ClickableViewPager or a subclass; any other class fails
     * with ClassCastException in bind.
     */
    @NonNull
    public final ClickableViewPager viewPager;

    private ActivitySubscriptionPlanBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottom, @NonNull LinearLayout layoutDot,
            @NonNull ClickableViewPager viewPager) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.layoutDot = layoutDot;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, but attaching is left to the check below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_subscription_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionPlanBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block to report the first missing view.
        int id;
        missingId: {
            // The order bottom, layout_dot, view_pager decides which ID is reported when more than
            // one is missing; with bottom and view_pager both absent, the message names bottom.
            id = R.id.bottom;
            RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.layout_dot;
            LinearLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
            if (layoutDot == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ClickableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of any other class throws
            // ClassCastException here.
            return new ActivitySubscriptionPlanBinding((RelativeLayout) rootView, bottom, layoutDot,
                    viewPager);
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
