/*
 * Wraps fragment_dashboard in a ViewBinding that holds the root LinearLayout and direct references
 * to eight child views. inflate inflates the layout and passes its root to bind, which looks the
 * views up by id in field order. bind constructs the binding only once all eight are present, and
 * it is the only caller of the private constructor. A missing id makes bind throw a
 * NullPointerException carrying that id's resource name; only the first absent view is reported,
 * and none after it is checked.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

/**
 * Binding for fragment_dashboard: the live strip, the recordings list under its swipe-refresh and
 * the header icons.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveList;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewLive;

  @NonNull
  public final TextView setupEmGroupTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Several parameters share a type (two ImageViews, two RecyclerViews, two TextViews). Passing
   * two of them in swapped order would still compile and leave each field on the other view, so
   * bind must keep them in declaration order.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLiveList,
      @NonNull ImageView ivNotification, @NonNull TextView locationTV,
      @NonNull LinearLayout nodata, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewLive, @NonNull TextView setupEmGroupTv,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.ivLiveList = ivLiveList;
    this.ivNotification = ivNotification;
    this.locationTV = locationTV;
    this.nodata = nodata;
    this.recyclerView = recyclerView;
    this.recyclerViewLive = recyclerViewLive;
    this.setupEmGroupTv = setupEmGroupTv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflate and done by addView below, so the returned root is the
    // inflated LinearLayout rather than the parent, which still supplies layout params.
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so after a break it names the missing view. For
    // example, with recyclerViewLive absent, the first five lookups succeed and recyclerViewLive
    // is the one reported.
    missingId: {
      id = R.id.ivLiveList;
      ImageView ivLiveList = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveList == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.locationTV;
      TextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewLive;
      RecyclerView recyclerViewLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLive == null) {
        break missingId;
      }

      id = R.id.setupEmGroupTv;
      TextView setupEmGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (setupEmGroupTv == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even when
      // all eight children were found.
      return new FragmentDashboardBinding((LinearLayout) rootView, ivLiveList, ivNotification, locationTV, nodata, recyclerView,
          recyclerViewLive, setupEmGroupTv, swipeRefresh);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
