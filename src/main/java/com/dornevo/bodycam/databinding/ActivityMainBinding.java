/*
 * Holds typed references to nine child views of the activity_main layout, whose root is a
 * CoordinatorLayout. These include the project's own FloatingCallLayout and
 * MovableFloatingActionButton, library floating-action components and a BottomNavigationView.
 * inflate builds the tree and bind resolves each child by id in a fixed order. A missing id stops
 * bind with a NullPointerException naming that id. Unlike layouts where container is the root,
 * here container is a child found by id, so it is a different view from the one getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.FloatingCallLayout;
import com.dornevo.bodycam.customclasses.MovableFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RapidFloatingActionButton activityMainRfab;

  @NonNull
  public final RapidFloatingActionLayout activityMainRfal;

  /**
   * container is a child of the root found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MovableFloatingActionButton fabMovable;

  @NonNull
  public final FloatingCallLayout layoutFloatingCall;

  @NonNull
  public final ImageView llIcon;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView tvNumber;

  /**
   * The constructor is private, so instances come only from bind, after all nine lookups have
   * succeeded.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RapidFloatingActionButton activityMainRfab,
      @NonNull RapidFloatingActionLayout activityMainRfal, @NonNull ConstraintLayout container,
      @NonNull MovableFloatingActionButton fabMovable,
      @NonNull FloatingCallLayout layoutFloatingCall, @NonNull ImageView llIcon,
      @NonNull LinearLayout llNav, @NonNull BottomNavigationView navView,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.activityMainRfab = activityMainRfab;
    this.activityMainRfal = activityMainRfal;
    this.container = container;
    this.fabMovable = fabMovable;
    this.layoutFloatingCall = layoutFloatingCall;
    this.llIcon = llIcon;
    this.llNav = llNav;
    this.navView = navView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element, so the
    // caller must set layout parameters when it later attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block to the shared error path, and the id
    // variable keeps the id that failed.
    missingId: {
      id = R.id.activity_main_rfab;
      // findChildViewById is generic, so the result is cast at this assignment. A view with this
      // id but of another class would cause a ClassCastException here, not a null.
      RapidFloatingActionButton activityMainRfab = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRfab == null) {
        break missingId;
      }

      id = R.id.activity_main_rfal;
      RapidFloatingActionLayout activityMainRfal = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRfal == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fabMovable;
      MovableFloatingActionButton fabMovable = ViewBindings.findChildViewById(rootView, id);
      if (fabMovable == null) {
        break missingId;
      }

      id = R.id.layoutFloatingCall;
      FloatingCallLayout layoutFloatingCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatingCall == null) {
        break missingId;
      }

      id = R.id.llIcon;
      ImageView llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.llNav;
      LinearLayout llNav = ViewBindings.findChildViewById(rootView, id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which throws ClassCastException if the layout root
      // has another type.
      return new ActivityMainBinding((CoordinatorLayout) rootView, activityMainRfab, activityMainRfal,
          container, fabMovable, layoutFloatingCall, llIcon, llNav, navView, tvNumber);
    }
    // Example: if the first eight lookups succeed and tvNumber is missing, id equals R.id.tvNumber
    // here. The message then carries its resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
