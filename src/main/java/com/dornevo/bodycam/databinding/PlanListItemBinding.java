/*
 * Holds typed references to the two child views of R.layout.plan_list_item, a TextView and a
 * GMDITextView, under a RelativeLayout root. inflate builds the tree and hands its root to bind.
 * bind can also be called on a tree built elsewhere. It finds both children by id, stops at the
 * first one missing, and otherwise passes them with the root to the private constructor.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.plan.GMDITextView;

public final class PlanListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attrQuantityTitle;

  @NonNull
  public final GMDITextView warningText;

  private PlanListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attrQuantityTitle, @NonNull GMDITextView warningText) {
    this.rootView = rootView;
    this.attrQuantityTitle = attrQuantityTitle;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root and not parent. The manual
    // addView below still honours attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error below can name the missing one.
    int id;
    // Lookups run in a fixed order. If both views are missing, the error names
    // attr_quantity_title, the first one checked.
    missingId: {
      id = R.id.attr_quantity_title;
      TextView attrQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (attrQuantityTitle == null) {
        break missingId;
      }

      id = R.id.warningText;
      GMDITextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PlanListItemBinding((RelativeLayout) rootView, attrQuantityTitle, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
