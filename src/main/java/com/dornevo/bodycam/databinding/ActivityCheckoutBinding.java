/*
 * Gives typed access to the views of the activity_checkout layout: order amount, tax, price, total
 * and plan labels, a code entry field with its related controls, a progress bar and a place-order
 * control. inflate builds the tree detached, optionally attaches it, and hands the root to bind.
 * bind checks twenty IDs in a set order. It either returns an object whose fields are all non-null
 * or throws a NullPointerException naming the first missing ID. Fields are final and assigned once
 * in the private constructor.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornevo.bodycam.R;

import info.androidhive.fontawesome.FontTextView;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name starts with an upper-case letter but maps to the ID _bottom_total, so the field
   * name and the ID differ in form, and searching for one will not find the other.
   */
  @NonNull
  public final TextView BottomTotal;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView btApplyCode;

  @NonNull
  public final FloatingActionButton check;

  @NonNull
  public final EditText code;

  /**
   * ftvCross and percent are FontTextView instances from the info.androidhive.fontawesome library.
   * The layout must declare them with that type, or the assignment after lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final FontTextView ftvCross;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final FontTextView percent;

  @NonNull
  public final TextView placeOrder;

  @NonNull
  public final TextView planType;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView referralDiscount;

  @NonNull
  public final RelativeLayout rlCodeApplied;

  @NonNull
  public final RelativeLayout rlRefCode;

  @NonNull
  public final TextView taxTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRefCode;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order matches the call in bind, so adding a view means editing the field list,
   * this constructor and that call together.
   */
  private ActivityCheckoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView BottomTotal,
      @NonNull RelativeLayout bottom, @NonNull TextView btApplyCode,
      @NonNull FloatingActionButton check, @NonNull EditText code, @NonNull FontTextView ftvCross,
      @NonNull LinearLayout layoutOne, @NonNull TextView orderAmount,
      @NonNull FontTextView percent, @NonNull TextView placeOrder, @NonNull TextView planType,
      @NonNull TextView price, @NonNull ProgressBar progressBar,
      @NonNull TextView referralDiscount, @NonNull RelativeLayout rlCodeApplied,
      @NonNull RelativeLayout rlRefCode, @NonNull TextView taxTv, @NonNull TextView title,
      @NonNull TextView tvRefCode, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.BottomTotal = BottomTotal;
    this.bottom = bottom;
    this.btApplyCode = btApplyCode;
    this.check = check;
    this.code = code;
    this.ftvCross = ftvCross;
    this.layoutOne = layoutOne;
    this.orderAmount = orderAmount;
    this.percent = percent;
    this.placeOrder = placeOrder;
    this.planType = planType;
    this.price = price;
    this.progressBar = progressBar;
    this.referralDiscount = referralDiscount;
    this.rlCodeApplied = rlCodeApplied;
    this.rlRefCode = rlRefCode;
    this.taxTv = taxTv;
    this.title = title;
    this.tvRefCode = tvRefCode;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the root cast in bind, which is the same object that inflate adds to the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which leaves the root without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. Attachment happens in the explicit
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so after any break id names the view that was absent.
   * The first missing view in order, beginning with _bottom_total, is the one reported.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id._bottom_total;
      TextView BottomTotal = ViewBindings.findChildViewById(rootView, id);
      if (BottomTotal == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bt_apply_code;
      TextView btApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (btApplyCode == null) {
        break missingId;
      }

      id = R.id.check;
      FloatingActionButton check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.code;
      // code is typed as EditText. A layout view of another type under this ID fails the cast at
      // assignment rather than returning null.
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.ftv_cross;
      FontTextView ftvCross = ViewBindings.findChildViewById(rootView, id);
      if (ftvCross == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.percent;
      FontTextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.place_order;
      TextView placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.plan_type;
      TextView planType = ViewBindings.findChildViewById(rootView, id);
      if (planType == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referral_discount;
      TextView referralDiscount = ViewBindings.findChildViewById(rootView, id);
      if (referralDiscount == null) {
        break missingId;
      }

      id = R.id.rl_code_applied;
      RelativeLayout rlCodeApplied = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeApplied == null) {
        break missingId;
      }

      id = R.id.rl_ref_code;
      RelativeLayout rlRefCode = ViewBindings.findChildViewById(rootView, id);
      if (rlRefCode == null) {
        break missingId;
      }

      id = R.id.taxTv;
      TextView taxTv = ViewBindings.findChildViewById(rootView, id);
      if (taxTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ref_code;
      TextView tvRefCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefCode == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // All twenty references are non-null here. The root is cast to RelativeLayout, so a layout
      // with a different root type fails with ClassCastException.
      return new ActivityCheckoutBinding((RelativeLayout) rootView, BottomTotal, bottom, btApplyCode,
          check, code, ftvCross, layoutOne, orderAmount, percent, placeOrder, planType, price,
          progressBar, referralDiscount, rlCodeApplied, rlRefCode, taxTv, title, tvRefCode,
          tvTotal);
    }
    // Gives the full package:type/entry form; for tv_total that is
    // "com.dornevo.bodycam:id/tv_total".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view ends in this same NullPointerException, whose message is the
    // constant prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
