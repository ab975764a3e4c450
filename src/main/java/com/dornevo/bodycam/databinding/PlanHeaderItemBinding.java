/*
 * Holds typed references to the ten child views of R.layout.plan_header_item, which are two
 * AppCompatButtons, four TextViews, an AutofitTextView, a ProgressBar, a RelativeLayout and a
 * LinearLayout, under a RelativeLayout root. A caller gets an instance from an inflate overload,
 * which builds the tree, or from bind, which takes a tree that already exists. Both paths end in
 * bind. It looks up every child by id, and only when all ten are found does it call the private
 * constructor. All fields are final, so one binding stays tied to one view tree for its whole
 * life.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

import me.grantland.widget.AutofitTextView;

public final class PlanHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancelPlan;

  @NonNull
  public final RelativeLayout dateHolder;

  @NonNull
  public final TextView percentageProgress;

  @NonNull
  public final ProgressBar planProgressBar;

  @NonNull
  public final TextView planRenewDate;

  @NonNull
  public final TextView planStartDate;

  @NonNull
  public final AutofitTextView planType;

  @NonNull
  public final TextView planTypeTitle;

  @NonNull
  public final LinearLayout progressInfoBox;

  @NonNull
  public final AppCompatButton updatePlan;

  private PlanHeaderItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton cancelPlan,
      @NonNull RelativeLayout dateHolder, @NonNull TextView percentageProgress,
      @NonNull ProgressBar planProgressBar, @NonNull TextView planRenewDate,
      @NonNull TextView planStartDate, @NonNull AutofitTextView planType,
      @NonNull TextView planTypeTitle, @NonNull LinearLayout progressInfoBox,
      @NonNull AppCompatButton updatePlan) {
    this.rootView = rootView;
    this.cancelPlan = cancelPlan;
    this.dateHolder = dateHolder;
    this.percentageProgress = percentageProgress;
    this.planProgressBar = planProgressBar;
    this.planRenewDate = planRenewDate;
    this.planStartDate = planStartDate;
    this.planType = planType;
    this.planTypeTitle = planTypeTitle;
    this.progressInfoBox = progressInfoBox;
    this.updatePlan = updatePlan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root has no parent and the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate with true would return parent instead of
    // the layout's own root, and bind needs the layout root. parent still supplies layout params.
    // Attaching is done by hand below, and attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.plan_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHeaderItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error below can name the missing one.
    int id;
    // Labeled block. A failed lookup breaks out with id still holding that view's id, and the
    // return inside runs only when all ten views are found. For example, if date_holder is absent,
    // cancelPlan resolves, id becomes R.id.date_holder, and the exception names that view.
    missingId: {
      id = R.id.cancelPlan;
      // findChildViewById searches the children of rootView, not rootView itself.
      AppCompatButton cancelPlan = ViewBindings.findChildViewById(rootView, id);
      if (cancelPlan == null) {
        break missingId;
      }

      id = R.id.date_holder;
      RelativeLayout dateHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateHolder == null) {
        break missingId;
      }

      id = R.id.percentage_progress;
      TextView percentageProgress = ViewBindings.findChildViewById(rootView, id);
      if (percentageProgress == null) {
        break missingId;
      }

      id = R.id.plan_progress_bar;
      ProgressBar planProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (planProgressBar == null) {
        break missingId;
      }

      id = R.id.plan_renew_date;
      TextView planRenewDate = ViewBindings.findChildViewById(rootView, id);
      if (planRenewDate == null) {
        break missingId;
      }

      id = R.id.plan_start_date;
      TextView planStartDate = ViewBindings.findChildViewById(rootView, id);
      if (planStartDate == null) {
        break missingId;
      }

      id = R.id.plan_type;
      AutofitTextView planType = ViewBindings.findChildViewById(rootView, id);
      if (planType == null) {
        break missingId;
      }

      id = R.id.plan_type_title;
      TextView planTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTypeTitle == null) {
        break missingId;
      }

      id = R.id.progress_info_box;
      LinearLayout progressInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoBox == null) {
        break missingId;
      }

      id = R.id.updatePlan;
      AppCompatButton updatePlan = ViewBindings.findChildViewById(rootView, id);
      if (updatePlan == null) {
        break missingId;
      }

      // rootView itself becomes the root, and it must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new PlanHeaderItemBinding((RelativeLayout) rootView, cancelPlan, dateHolder,
          percentageProgress, planProgressBar, planRenewDate, planStartDate, planType,
          planTypeTitle, progressInfoBox, updatePlan);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // something like …:id/date_holder instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
