/*
 * Keeps direct references to the views of the activity_sharing_accessibility layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind can also be called on a tree that is already inflated; it resolves nine child
 * views by ID and passes them to the private constructor, which stores them in final fields. If
 * any child is missing, bind throws a NullPointerException naming that ID, so no instance ever has
 * an unresolved field.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dornevo.bodycam.R;

public final class ActivitySharingAccessibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final ImageView ivLiveList;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppBarLayout llMain;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind after all nine lookups succeed; it only stores the
   * references it is given.
   */
  private ActivitySharingAccessibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivAd, @NonNull ImageView ivHomeIcon,
      @NonNull ImageView ivLiveList, @NonNull ImageView ivNotification,
      @NonNull LinearLayout llBottom, @NonNull AppBarLayout llMain, @NonNull Toolbar mainToolbar,
      @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.ivAd = ivAd;
    this.ivHomeIcon = ivHomeIcon;
    this.ivLiveList = ivLiveList;
    this.ivNotification = ivNotification;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.mainToolbar = mainToolbar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharingAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand below; a non-null parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_sharing_accessibility, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharingAccessibilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming exactly the
    // view that failed; the order is fixed, so if tabs and view_pager are both absent the message
    // names tabs.
    missingId: {
      // The root itself is the container; this cast throws ClassCastException before any lookup if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivAd;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID; a view of another class under this ID fails with ClassCastException at the assignment.
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivHomeIcon;
      ImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon == null) {
        break missingId;
      }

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

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llMain;
      AppBarLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every @NonNull field is filled.
      return new ActivitySharingAccessibilityBinding((ConstraintLayout) rootView, container, ivAd,
          ivHomeIcon, ivLiveList, ivNotification, llBottom, llMain, mainToolbar, tabs, viewPager);
    }
    // getResourceName returns the "package:id/name" form, for example
    // "com.dornevo.bodycam:id/tabs" when tabs is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate never need to
    // null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
