/*
 * Holds typed references to the views of the activity_live_data_list layout, including a nested
 * binding for the view with id myTool. inflate builds the view tree and passes its root to bind.
 * bind checks each required child in a fixed order and throws a NullPointerException naming the
 * first id that is missing. The root ConstraintLayout is stored twice: as rootView for getRoot and
 * as the public container field.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityLiveDataListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llBottm;

  @NonNull
  public final LinearLayout loading;

  /**
   * This field is not the included view itself but the binding that LayoutToolbarNewBinding.bind
   * built from it.
   */
  @NonNull
  public final LayoutToolbarNewBinding myTool;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView notifiRecycler;

  private ActivityLiveDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llBottm,
      @NonNull LinearLayout loading, @NonNull LayoutToolbarNewBinding myTool,
      @NonNull LinearLayout nodata, @NonNull RecyclerView notifiRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.llBottm = llBottm;
    this.loading = loading;
    this.myTool = myTool;
    this.nodata = nodata;
    this.notifiRecycler = notifiRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout's root, not the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_live_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDataListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root view itself, so it needs no lookup and no missing-id check. The cast
      // throws ClassCastException if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.llBottm;
      LinearLayout llBottm = ViewBindings.findChildViewById(rootView, id);
      if (llBottm == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.myTool;
      // myTool is found as a plain View and handed to LayoutToolbarNewBinding.bind. The null check
      // here covers only that view, not its children.
      View myTool = ViewBindings.findChildViewById(rootView, id);
      if (myTool == null) {
        break missingId;
      }
      LayoutToolbarNewBinding binding_myTool = LayoutToolbarNewBinding.bind(myTool);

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

      return new ActivityLiveDataListBinding((ConstraintLayout) rootView, container, llBottm,
          loading, binding_myTool, nodata, notifiRecycler);
    }
    // Example: if llBottm and loading exist but myTool does not, id still equals R.id.myTool here.
    // getResourceName turns that id into the package:type/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
