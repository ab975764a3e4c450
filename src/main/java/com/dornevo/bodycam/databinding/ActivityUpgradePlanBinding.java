/*
 * Wraps the activity_upgrade_plan layout, rooted in a ConstraintLayout, exposing eight typed child
 * views: one AppCompatButton, two ImageViews, three RelativeLayouts and two TextViews. inflate
 * builds the tree and passes its root to bind. bind finds each child by ID in declaration order
 * and builds the binding only after all eight are found. Otherwise it throws an exception carrying
 * the first missing ID's resource name.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

/**
 * Only bind can create instances, since the constructor is private, and each field is set once.
 */
public final class ActivityUpgradePlanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Must be an AppCompatButton; a plain Button under buttonOne fails the cast in bind.
     */
    @NonNull
    public final AppCompatButton buttonOne;

    @NonNull
    public final ImageView ivCrossBtn;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout rlFirst;

    @NonNull
    public final RelativeLayout rlSecond;

    @NonNull
    public final RelativeLayout rlThree;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView tvHeading;

    /**
     * Stores the references without checks, because bind has already confirmed each is non-null.
     */
    private ActivityUpgradePlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonOne, @NonNull ImageView ivCrossBtn,
            @NonNull ImageView ivIcon, @NonNull RelativeLayout rlFirst,
            @NonNull RelativeLayout rlSecond, @NonNull RelativeLayout rlThree,
            @NonNull TextView textOne, @NonNull TextView tvHeading) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.ivCrossBtn = ivCrossBtn;
        this.ivIcon = ivIcon;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.rlThree = rlThree;
        this.textOne = textOne;
        this.tvHeading = tvHeading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpgradePlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout attributes are not resolved against a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpgradePlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attachment happens below, and attachToParent
        // set to true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_upgrade_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ActivityUpgradePlanBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block to report the first missing view.
        int id;
        missingId: {
            // Lookups go buttonOne, ivCrossBtn, ivIcon, the three RelativeLayouts, then the two
            // TextViews; with ivIcon and tvHeading both absent, only ivIcon is reported.
            id = R.id.buttonOne;
            AppCompatButton buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = R.id.ivCrossBtn;
            ImageView ivCrossBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivCrossBtn == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rlFirst;
            RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
            if (rlFirst == null) {
                break missingId;
            }

            id = R.id.rlSecond;
            RelativeLayout rlSecond = ViewBindings.findChildViewById(rootView, id);
            if (rlSecond == null) {
                break missingId;
            }

            id = R.id.rlThree;
            RelativeLayout rlThree = ViewBindings.findChildViewById(rootView, id);
            if (rlThree == null) {
                break missingId;
            }

            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ActivityUpgradePlanBinding((ConstraintLayout) rootView, buttonOne,
                    ivCrossBtn, ivIcon, rlFirst, rlSecond, rlThree, textOne, tvHeading);
        }
        // id holds the last ID tried, which is the one whose lookup returned null, and
        // getResourceName renders it as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
