/*
 * Binds the subscription registration layout and exposes the progress container and
 * ClickableViewPager found in it. Inflating builds the layout and passes the root to bind. bind
 * looks up both views in turn and throws, naming the first one absent, so a returned binding never
 * lacks either.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.plan.ClickableViewPager;

public final class FragmentRegisterUserSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ClickableViewPager viewPager;

  /**
   * Private; only bind calls it, once both children are known to exist.
   */
  private FragmentRegisterUserSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout progressContainer, @NonNull ClickableViewPager viewPager) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterUserSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterUserSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so a given parent only supplies layout params. addView below
    // attaches the root only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_user_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterUserSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The lookups run in order. If progressContainer is missing, view_pager is never looked up and
    // the message names progressContainer.
    missingId: {
      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ClickableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRegisterUserSubscriptionBinding((RelativeLayout) rootView,
          progressContainer, viewPager);
    }
    // The numeric ID is turned into its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
