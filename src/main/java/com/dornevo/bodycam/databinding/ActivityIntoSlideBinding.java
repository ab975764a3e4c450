/*
 * Binds the intro-slider layout built from R.layout.activity_into_slide. bind finds six children,
 * among them a ViewPager and a TabLayout, and stores them in public final fields, reached through
 * the private constructor. bind either returns a binding with every view set or throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dornevo.bodycam.R;

public final class ActivityIntoSlideBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ViewPager pagerIntroSlider;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvSkip;

  private ActivityIntoSlideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull AppCompatButton button, @NonNull ImageView nextIv,
      @NonNull ViewPager pagerIntroSlider, @NonNull TabLayout tabs, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.button = button;
    this.nextIv = nextIv;
    this.pagerIntroSlider = pagerIntroSlider;
    this.tabs = tabs;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntoSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. The root is added afterwards, and only when
   * attachToParent is true, so parent must not be null in that case.
   */
  @NonNull
  public static ActivityIntoSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_into_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntoSlideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if backIv and button resolve but nextIv does not, id holds R.id.nextIv at the
    // break. pagerIntroSlider, tabs and tv_skip are skipped, and the exception names nextIv.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.nextIv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.pagerIntroSlider;
      ViewPager pagerIntroSlider = ViewBindings.findChildViewById(rootView, id);
      if (pagerIntroSlider == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The resource id is tv_skip while the field is tvSkip, so a missing view is reported under
      // the underscore name.
      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ActivityIntoSlideBinding((ConstraintLayout) rootView, backIv, button, nextIv,
          pagerIntroSlider, tabs, tvSkip);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
