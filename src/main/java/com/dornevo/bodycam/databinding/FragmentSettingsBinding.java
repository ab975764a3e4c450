/*
 * Binds the settings layout, whose ConstraintLayout root holds a toolbar, five RelativeLayout
 * rows, nine icons, two labels and five plain View instances. The inflate overloads create the
 * layout and pass its root to bind. bind resolves twenty-two children by ID, in the order the
 * fields are declared, before calling the private constructor. Any absent child ends bind with a
 * NullPointerException naming that child, so every public field of a returned binding refers to a
 * view of the same inflated tree.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeLive;

  @NonNull
  public final RelativeLayout activeLiveLayout;

  @NonNull
  public final RelativeLayout contactReq;

  @NonNull
  public final ImageView ivAccess;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final ImageView ivLiveList;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final RelativeLayout manageAccess;

  @NonNull
  public final TextView manageGroups;

  @NonNull
  public final RelativeLayout manageGroupsLayout;

  @NonNull
  public final RelativeLayout syncSettings;

  /**
   * view0 to view4 are typed as plain View, so callers get only View methods on them unless they
   * cast.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so only bind creates instances. The parameter order must match the argument order in
   * bind: nine parameters are ImageView and five are RelativeLayout, so a swapped pair would still
   * compile but bind the wrong view.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activeLive,
      @NonNull RelativeLayout activeLiveLayout, @NonNull RelativeLayout contactReq,
      @NonNull ImageView ivAccess, @NonNull ImageView ivAd, @NonNull ImageView ivContact,
      @NonNull ImageView ivGroup, @NonNull ImageView ivHomeIcon, @NonNull ImageView ivLiveIcon,
      @NonNull ImageView ivLiveList, @NonNull ImageView ivNetwork,
      @NonNull ImageView ivNotification, @NonNull Toolbar mainToolbar,
      @NonNull RelativeLayout manageAccess, @NonNull TextView manageGroups,
      @NonNull RelativeLayout manageGroupsLayout, @NonNull RelativeLayout syncSettings,
      @NonNull View view0, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.activeLive = activeLive;
    this.activeLiveLayout = activeLiveLayout;
    this.contactReq = contactReq;
    this.ivAccess = ivAccess;
    this.ivAd = ivAd;
    this.ivContact = ivContact;
    this.ivGroup = ivGroup;
    this.ivHomeIcon = ivHomeIcon;
    this.ivLiveIcon = ivLiveIcon;
    this.ivLiveList = ivLiveList;
    this.ivNetwork = ivNetwork;
    this.ivNotification = ivNotification;
    this.mainToolbar = mainToolbar;
    this.manageAccess = manageAccess;
    this.manageGroups = manageGroups;
    this.manageGroupsLayout = manageGroupsLayout;
    this.syncSettings = syncSettings;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attach false; the root comes back
    // unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the caller asked, so a given parent only supplies layout
    // params. The root is added to the parent next, only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the lookups see the same tree in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that failed. For
    // example, if ivNetwork is absent, ivNotification and every later lookup are skipped and the
    // message names ivNetwork.
    missingId: {
      id = R.id.activeLive;
      TextView activeLive = ViewBindings.findChildViewById(rootView, id);
      if (activeLive == null) {
        break missingId;
      }

      id = R.id.activeLiveLayout;
      RelativeLayout activeLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLiveLayout == null) {
        break missingId;
      }

      id = R.id.contact_req;
      RelativeLayout contactReq = ViewBindings.findChildViewById(rootView, id);
      if (contactReq == null) {
        break missingId;
      }

      id = R.id.ivAccess;
      ImageView ivAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivAccess == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.ivHomeIcon;
      ImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon == null) {
        break missingId;
      }

      id = R.id.ivLiveIcon;
      ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.ivLiveList;
      ImageView ivLiveList = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveList == null) {
        break missingId;
      }

      id = R.id.ivNetwork;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      // The lookup runs under this binding's rootView, so sharing the main_toolbar ID with the
      // record layout does not mix up the two toolbars.
      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.manage_access;
      RelativeLayout manageAccess = ViewBindings.findChildViewById(rootView, id);
      if (manageAccess == null) {
        break missingId;
      }

      id = R.id.manageGroups;
      TextView manageGroups = ViewBindings.findChildViewById(rootView, id);
      if (manageGroups == null) {
        break missingId;
      }

      id = R.id.manageGroupsLayout;
      RelativeLayout manageGroupsLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupsLayout == null) {
        break missingId;
      }

      id = R.id.syncSettings;
      RelativeLayout syncSettings = ViewBindings.findChildViewById(rootView, id);
      if (syncSettings == null) {
        break missingId;
      }

      // The five divider-like views are required just like the others; dropping any of them from
      // the layout makes bind throw.
      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
      // The arguments must stay in the constructor's parameter order.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, activeLive, activeLiveLayout,
          contactReq, ivAccess, ivAd, ivContact, ivGroup, ivHomeIcon, ivLiveIcon, ivLiveList,
          ivNetwork, ivNotification, mainToolbar, manageAccess, manageGroups, manageGroupsLayout,
          syncSettings, view0, view1, view2, view3, view4);
    }
    // getResourceName resolves the numeric ID to its resource name for the message. A missing view
    // is reported as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
