/*
 * Binds the home screen layout built from R.layout.activity_home. bind looks up nine child views,
 * including a RapidFloatingActionButton and RapidFloatingActionLayout pair, a material
 * FloatingActionButton and an AppCompat Toolbar. It stores them in public final fields. inflate
 * always ends in bind, so a caller gets either a binding whose views are all non-null or a
 * NullPointerException naming the first missing id. The root must be a RelativeLayout, which bind
 * casts at the end.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornevo.bodycam.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root returned by getRoot, which is the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RapidFloatingActionButton activityMainRfab;

  @NonNull
  public final RapidFloatingActionLayout activityMainRfal;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView setupEmGroupTv;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RapidFloatingActionButton activityMainRfab,
      @NonNull RapidFloatingActionLayout activityMainRfal, @NonNull FloatingActionButton fab,
      @NonNull ImageView ivHomeIcon, @NonNull TextView locationTV, @NonNull Toolbar mainToolbar,
      @NonNull LinearLayout nodata, @NonNull RecyclerView recyclerView,
      @NonNull TextView setupEmGroupTv) {
    this.rootView = rootView;
    this.activityMainRfab = activityMainRfab;
    this.activityMainRfal = activityMainRfal;
    this.fab = fab;
    this.ivHomeIcon = ivHomeIcon;
    this.locationTV = locationTV;
    this.mainToolbar = mainToolbar;
    this.nodata = nodata;
    this.recyclerView = recyclerView;
    this.setupEmGroupTv = setupEmGroupTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while attachment stays
   * false so the layout's own root is returned. The root is added by hand only when attachToParent
   * is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the nine lookups must succeed for a binding to be returned. The order below sets which
   * id is reported when several are missing.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if main_toolbar is absent but the six views before it are present, id equals
    // R.id.main_toolbar when the block is left. nodata, recyclerView and setupEmGroupTv are then
    // not searched.
    missingId: {
      // Resource ids here use underscores while the fields use camel case. An error therefore
      // names activity_main_rfab, not activityMainRfab; the same holds for activity_main_rfal and
      // main_toolbar.
      id = R.id.activity_main_rfab;
      RapidFloatingActionButton activityMainRfab = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRfab == null) {
        break missingId;
      }

      id = R.id.activity_main_rfal;
      RapidFloatingActionLayout activityMainRfal = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRfal == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ivHomeIcon;
      ImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon == null) {
        break missingId;
      }

      id = R.id.locationTV;
      TextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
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

      id = R.id.setupEmGroupTv;
      TextView setupEmGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (setupEmGroupTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every lookup has
      // passed.
      return new ActivityHomeBinding((RelativeLayout) rootView, activityMainRfab, activityMainRfal,
          fab, ivHomeIcon, locationTV, mainToolbar, nodata, recyclerView, setupEmGroupTv);
    }
    // getResourceName gives the full package:type/entry name. It throws
    // Resources.NotFoundException for an id that has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
