/*
 * Gives typed, non-null access to three required child views of R.layout.activity_add_requests
 * under a LinearLayout root: a RelativeLayout, a LinearLayout and a RecyclerView. inflate produces
 * the view tree and hands it to bind. bind checks the ids in that order and throws a
 * NullPointerException naming the first absent one, so a returned binding has all three set.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityAddRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView notifiRecycler;

  private ActivityAddRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loading, @NonNull LinearLayout nodata,
      @NonNull RecyclerView notifiRecycler) {
    this.rootView = rootView;
    this.loading = loading;
    this.nodata = nodata;
    this.notifiRecycler = notifiRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the manual addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRequestsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; for example, loading found and nodata missing
    // reports nodata, and notifiRecycler is never looked up.
    missingId: {
      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.notifiRecycler;
      RecyclerView notifiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notifiRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAddRequestsBinding((LinearLayout) rootView, loading, nodata,
          notifiRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
