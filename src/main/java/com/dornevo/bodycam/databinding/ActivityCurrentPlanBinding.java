/*
 * Wraps an inflated current-plan layout and exposes its 18 child views, which include plan and
 * storage progress bars, date and percentage text views, plan action buttons and their containers.
 * Callers either inflate the layout through one of the inflate overloads or hand an existing root
 * to bind. bind then looks up each view by id, strictly in the order the fields are declared. The
 * first view that is missing aborts the whole binding with an exception, so every public field of
 * a returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

import me.grantland.widget.AutofitTextView;

public final class ActivityCurrentPlanBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached through getRoot. It is a separate object from
   * mainRelativeLayout, which is a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buyMore;

  @NonNull
  public final AppCompatButton cancelPlan;

  @NonNull
  public final RelativeLayout dateHolder;

  @NonNull
  public final TextView lowSpaceTV;

  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final TextView percent;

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
  public final ProgressBar progressStorage;

  @NonNull
  public final ConstraintLayout storageLinear;

  @NonNull
  public final TextView tvUsedStorage;

  @NonNull
  public final AppCompatButton updatePlan;

  @NonNull
  public final View viewAboveStorage;

  /**
   * Only bind calls this constructor, so it does no checks of its own. It stores each view it
   * receives exactly as given.
   */
  private ActivityCurrentPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buyMore, @NonNull AppCompatButton cancelPlan,
      @NonNull RelativeLayout dateHolder, @NonNull TextView lowSpaceTV,
      @NonNull RelativeLayout mainRelativeLayout, @NonNull TextView percent,
      @NonNull TextView percentageProgress, @NonNull ProgressBar planProgressBar,
      @NonNull TextView planRenewDate, @NonNull TextView planStartDate,
      @NonNull AutofitTextView planType, @NonNull TextView planTypeTitle,
      @NonNull LinearLayout progressInfoBox, @NonNull ProgressBar progressStorage,
      @NonNull ConstraintLayout storageLinear, @NonNull TextView tvUsedStorage,
      @NonNull AppCompatButton updatePlan, @NonNull View viewAboveStorage) {
    this.rootView = rootView;
    this.buyMore = buyMore;
    this.cancelPlan = cancelPlan;
    this.dateHolder = dateHolder;
    this.lowSpaceTV = lowSpaceTV;
    this.mainRelativeLayout = mainRelativeLayout;
    this.percent = percent;
    this.percentageProgress = percentageProgress;
    this.planProgressBar = planProgressBar;
    this.planRenewDate = planRenewDate;
    this.planStartDate = planStartDate;
    this.planType = planType;
    this.planTypeTitle = planTypeTitle;
    this.progressInfoBox = progressInfoBox;
    this.progressStorage = progressStorage;
    this.storageLinear = storageLinear;
    this.tvUsedStorage = tvUsedStorage;
    this.updatePlan = updatePlan;
    this.viewAboveStorage = viewAboveStorage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller must add the returned root
    // to a hierarchy itself, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so the inflater returns the layout's own root and not the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_current_plan, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach; a null parent at this point fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentPlanBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so that the message after a failed lookup names the right
    // view.
    int id;
    // The lookups run in declaration order and the first null ends the block. For example, if both
    // lowSpaceTV and percent were absent, only lowSpaceTV would be reported, because it is checked
    // first.
    missingId: {
      id = R.id.buyMore;
      AppCompatButton buyMore = ViewBindings.findChildViewById(rootView, id);
      if (buyMore == null) {
        break missingId;
      }

      id = R.id.cancelPlan;
      AppCompatButton cancelPlan = ViewBindings.findChildViewById(rootView, id);
      if (cancelPlan == null) {
        break missingId;
      }

      id = R.id.date_holder;
      RelativeLayout dateHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateHolder == null) {
        break missingId;
      }

      id = R.id.lowSpaceTV;
      TextView lowSpaceTV = ViewBindings.findChildViewById(rootView, id);
      if (lowSpaceTV == null) {
        break missingId;
      }

      id = R.id.mainRelativeLayout;
      RelativeLayout mainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percentage_progress;
      TextView percentageProgress = ViewBindings.findChildViewById(rootView, id);
      if (percentageProgress == null) {
        break missingId;
      }

      id = R.id.plan_progress_bar;
      // planProgressBar and progressStorage, found further down, are two distinct ProgressBars
      // under different ids. They are not aliases of one another.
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
      // If the view under this id is not an AutofitTextView, the implicit cast on assignment
      // throws ClassCastException instead of taking the missing-view path.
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

      id = R.id.progressStorage;
      ProgressBar progressStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressStorage == null) {
        break missingId;
      }

      id = R.id.storageLinear;
      ConstraintLayout storageLinear = ViewBindings.findChildViewById(rootView, id);
      if (storageLinear == null) {
        break missingId;
      }

      id = R.id.tvUsedStorage;
      TextView tvUsedStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedStorage == null) {
        break missingId;
      }

      id = R.id.updatePlan;
      AppCompatButton updatePlan = ViewBindings.findChildViewById(rootView, id);
      if (updatePlan == null) {
        break missingId;
      }

      id = R.id.viewAboveStorage;
      // Declared as a plain View, so any widget type under this id is accepted. Only its absence
      // fails the binding.
      View viewAboveStorage = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveStorage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all 18 lookups have succeeded, so a missing
      // child is reported before any wrong root type would be.
      return new ActivityCurrentPlanBinding((RelativeLayout) rootView, buyMore, cancelPlan,
          dateHolder, lowSpaceTV, mainRelativeLayout, percent, percentageProgress, planProgressBar,
          planRenewDate, planStartDate, planType, planTypeTitle, progressInfoBox, progressStorage,
          storageLinear, tvUsedStorage, updatePlan, viewAboveStorage);
    }
    // getResourceName turns the stored int back into its resource entry name for the message; the
    // exception type is NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
