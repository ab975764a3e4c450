/*
 * Binds the group-selection list layout built from R.layout.activity_group_list_select into five
 * public final view fields. The path is inflate to bind to the private constructor. bind checks
 * each child in order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding always has all five views. The root must be a RelativeLayout.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityGroupListSelectBinding implements ViewBinding {
  /**
   * The object getRoot returns, which is the same view bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton DoneBtn;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView routelist;

  @NonNull
  public final ScrollView scrollll;

  private ActivityGroupListSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton DoneBtn, @NonNull LinearLayout loading, @NonNull LinearLayout nodata,
      @NonNull RecyclerView routelist, @NonNull ScrollView scrollll) {
    this.rootView = rootView;
    this.DoneBtn = DoneBtn;
    this.loading = loading;
    this.nodata = nodata;
    this.routelist = routelist;
    this.scrollll = scrollll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but never lets the inflater attach the root; the
   * root is added here instead. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static ActivityGroupListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupListSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if DoneBtn and loading resolve but nodata does not, id holds R.id.nodata at the
    // break. routelist and scrollll are never looked up, and the exception names nodata.
    missingId: {
      id = R.id.DoneBtn;
      AppCompatButton DoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (DoneBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.routelist;
      RecyclerView routelist = ViewBindings.findChildViewById(rootView, id);
      if (routelist == null) {
        break missingId;
      }

      id = R.id.scrollll;
      ScrollView scrollll = ViewBindings.findChildViewById(rootView, id);
      if (scrollll == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ActivityGroupListSelectBinding((RelativeLayout) rootView, DoneBtn, loading, nodata,
          routelist, scrollll);
    }
    // Turns the id left in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
