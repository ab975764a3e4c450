/*
 * Gives typed, non-null access to three required child views of R.layout.activity_add_screen under
 * a RelativeLayout root: an ImageView, a ProgressBar and a ViewPager. inflate builds the view tree
 * and calls bind. bind finds iv_add, progressbar and viewPagerMain in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dornevo.bodycam.R;

public final class ActivityAddScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ViewPager viewPagerMain;

  private ActivityAddScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ProgressBar progressbar, @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.progressbar = progressbar;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the manual addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // For example, if iv_add is found but progressbar is absent, id holds R.id.progressbar when
    // the block breaks, and viewPagerMain is never looked up.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      // The found view must be an androidx ViewPager, or the typed assignment throws
      // ClassCastException.
      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      return new ActivityAddScreenBinding((RelativeLayout) rootView, ivAdd, progressbar,
          viewPagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
