/*
 * Binds the group-details layout built from R.layout.activity_group_details. bind fills seven
 * public final fields: six come from child lookups, and container reuses the root itself. Every
 * path through bind either returns a binding with all fields set or throws a NullPointerException
 * naming the first missing id. The root must be a ConstraintLayout, since bind casts it twice.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornevo.bodycam.R;

public final class ActivityGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addMember;

  /**
   * Refers to the same object as rootView, so container and getRoot() always return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final ProgressBar loadingView1;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeading;

  private ActivityGroupDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addMember, @NonNull ConstraintLayout container,
      @NonNull LinearLayout llAdd, @NonNull ProgressBar loadingView1, @NonNull LinearLayout nodata,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.container = container;
    this.llAdd = llAdd;
    this.loadingView1 = loadingView1;
    this.nodata = nodata;
    this.recyclerView = recyclerView;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is attached afterwards, and
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in declaration order and reports only the first missing view.
   */
  @NonNull
  public static ActivityGroupDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if addMember and llAdd resolve but loadingView1 does not, id is
    // R.id.loadingView1 when the block is left. nodata, recyclerView and tvHeading are then never
    // searched.
    missingId: {
      id = R.id.addMember;
      FloatingActionButton addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      // container needs no lookup because it is the root view, so this cast cannot give null and
      // no id is recorded for it. A root that is not a ConstraintLayout throws ClassCastException
      // here, before llAdd and the later lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.loadingView1;
      ProgressBar loadingView1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView1 == null) {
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

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ActivityGroupDetailsBinding((ConstraintLayout) rootView, addMember, container,
          llAdd, loadingView1, nodata, recyclerView, tvHeading);
    }
    // Builds the message from the id's resource name rather than its number, so a missing view is
    // named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
