/*
 * Holds typed references to the views of the activity_manage_groups layout, whose root
 * ConstraintLayout is also exposed as container. Both inflate overloads create the view tree and
 * delegate to bind. bind requires six children, found by id in a fixed order. The first missing
 * child stops binding with a NullPointerException that names its resource, so no instance ever
 * holds a null field.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornevo.bodycam.R;

public final class ActivityManageGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llBottm;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton shareFab;

  /**
   * The constructor is private, so every instance comes from bind after all lookups have
   * succeeded.
   */
  private ActivityManageGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llBottm, @NonNull LinearLayout nodata, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton shareFab) {
    this.rootView = rootView;
    this.container = container;
    this.llAdd = llAdd;
    this.llBottm = llBottm;
    this.nodata = nodata;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.shareFab = shareFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that root is the layout root itself. A non-null parent is used
    // only for layout parameters unless attachToParent asks for addView, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_manage_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageGroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root becomes container without a lookup, so no missing-id check applies to it. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llBottm;
      LinearLayout llBottm = ViewBindings.findChildViewById(rootView, id);
      if (llBottm == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // shareFab is the last lookup, so its absence is reported only when the five earlier
      // children all exist.
      id = R.id.shareFab;
      FloatingActionButton shareFab = ViewBindings.findChildViewById(rootView, id);
      if (shareFab == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field. It is the same object as container.
      return new ActivityManageGroupsBinding((ConstraintLayout) rootView, container, llAdd, llBottm,
          nodata, progress, recyclerView, shareFab);
    }
    // getResourceName turns the failed id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
