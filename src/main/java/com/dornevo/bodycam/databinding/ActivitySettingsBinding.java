/*
 * Maps the activity_settings layout onto twenty-nine typed view fields: thirteen RelativeLayouts,
 * twelve TextViews, two ImageViews, a CircleImageView and a Toolbar. Inflating goes through
 * inflate, which passes the new root to bind. bind can also be run on a tree that was inflated
 * elsewhere. bind finds each child by resource ID in a fixed order and builds the instance only
 * when every one is present. Otherwise it throws a NullPointerException that names the first ID it
 * could not find.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and non-null once bind returns, so code holding this instance can
 * use them without null checks.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after it is cast to LinearLayout; a layout whose outer element
   * is some other class fails that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout IDs. IDs with underscores become camelCase, as contact_req
   * becomes contactReq, while IDs already in camelCase or starting with a capital, like
   * LightActivity, keep their spelling.
   */
  @NonNull
  public final TextView LightActivity;

  @NonNull
  public final TextView UpgradePlanActivitytv;

  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView cameraactiv;

  @NonNull
  public final TextView changePass;

  @NonNull
  public final RelativeLayout changePassLayout;

  @NonNull
  public final RelativeLayout contactReq;

  @NonNull
  public final TextView currentPlan;

  @NonNull
  public final TextView currentplantxt;

  @NonNull
  public final RelativeLayout feedback;

  /**
   * Typed as CircleImageView, so that library must be on the classpath both for this class to
   * compile and for the layout to inflate.
   */
  @NonNull
  public final CircleImageView imageview5;

  @NonNull
  public final ImageView imgg;

  @NonNull
  public final TextView invitationCodeTv;

  @NonNull
  public final RelativeLayout lcalogin;

  @NonNull
  public final TextView logoutTv;

  /**
   * Uses the AndroidX appcompat Toolbar rather than android.widget.Toolbar. The lookup's cast
   * needs the layout to declare this same class.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final RelativeLayout manageAccess;

  @NonNull
  public final TextView manageGroups;

  @NonNull
  public final RelativeLayout manageGroupsLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout opportunity;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final TextView subsPlans;

  /**
   * subsPlans and subsPlans1 are separate views with distinct IDs. The trailing 1 is part of the
   * ID, not an index.
   */
  @NonNull
  public final TextView subsPlans1;

  @NonNull
  public final RelativeLayout subsPlansLayout;

  @NonNull
  public final RelativeLayout subsPlansLayout1;

  @NonNull
  public final RelativeLayout syncSettings;

  @NonNull
  public final RelativeLayout website;

  /**
   * Receives all twenty-nine children in the order bind looks them up. Adding a view means
   * changing the field list, this parameter list, the assignments and bind together, or the
   * arguments go to the wrong fields.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView LightActivity,
      @NonNull TextView UpgradePlanActivitytv, @NonNull RelativeLayout about,
      @NonNull ImageView backIv, @NonNull TextView cameraactiv, @NonNull TextView changePass,
      @NonNull RelativeLayout changePassLayout, @NonNull RelativeLayout contactReq,
      @NonNull TextView currentPlan, @NonNull TextView currentplantxt,
      @NonNull RelativeLayout feedback, @NonNull CircleImageView imageview5, @NonNull ImageView imgg,
      @NonNull TextView invitationCodeTv, @NonNull RelativeLayout lcalogin,
      @NonNull TextView logoutTv, @NonNull Toolbar mainToolbar,
      @NonNull RelativeLayout manageAccess, @NonNull TextView manageGroups,
      @NonNull RelativeLayout manageGroupsLayout, @NonNull TextView name,
      @NonNull RelativeLayout opportunity, @NonNull RelativeLayout profile,
      @NonNull TextView subsPlans, @NonNull TextView subsPlans1,
      @NonNull RelativeLayout subsPlansLayout, @NonNull RelativeLayout subsPlansLayout1,
      @NonNull RelativeLayout syncSettings, @NonNull RelativeLayout website) {
    this.rootView = rootView;
    this.LightActivity = LightActivity;
    this.UpgradePlanActivitytv = UpgradePlanActivitytv;
    this.about = about;
    this.backIv = backIv;
    this.cameraactiv = cameraactiv;
    this.changePass = changePass;
    this.changePassLayout = changePassLayout;
    this.contactReq = contactReq;
    this.currentPlan = currentPlan;
    this.currentplantxt = currentplantxt;
    this.feedback = feedback;
    this.imageview5 = imageview5;
    this.imgg = imgg;
    this.invitationCodeTv = invitationCodeTv;
    this.lcalogin = lcalogin;
    this.logoutTv = logoutTv;
    this.mainToolbar = mainToolbar;
    this.manageAccess = manageAccess;
    this.manageGroups = manageGroups;
    this.manageGroupsLayout = manageGroupsLayout;
    this.name = name;
    this.opportunity = opportunity;
    this.profile = profile;
    this.subsPlans = subsPlans;
    this.subsPlans1 = subsPlans1;
    this.subsPlansLayout = subsPlansLayout;
    this.subsPlansLayout1 = subsPlansLayout1;
    this.syncSettings = syncSettings;
    this.website = website;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root stored at construction, not a new lookup, so repeated calls
    // give the same view.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Inflating with attachment would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // addView runs on parent without a null check, so a caller passing true must also pass a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The ID is written to id before each lookup, so leaving the block by break keeps the ID of
    // the view just found missing. For example, if subsPlans1 is the first absent view, id holds
    // R.id.subsPlans1 after twenty-four successful lookups, and the last four are skipped.
    missingId: {
      id = R.id.LightActivity;
      // findChildViewById searches the views under rootView and gives null when none has this ID.
      // That null is the signal for break.
      TextView LightActivity = ViewBindings.findChildViewById(rootView, id);
      if (LightActivity == null) {
        break missingId;
      }

      id = R.id.UpgradePlanActivitytv;
      TextView UpgradePlanActivitytv = ViewBindings.findChildViewById(rootView, id);
      if (UpgradePlanActivitytv == null) {
        break missingId;
      }

      id = R.id.about;
      RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cameraactiv;
      TextView cameraactiv = ViewBindings.findChildViewById(rootView, id);
      if (cameraactiv == null) {
        break missingId;
      }

      id = R.id.changePass;
      TextView changePass = ViewBindings.findChildViewById(rootView, id);
      if (changePass == null) {
        break missingId;
      }

      id = R.id.changePassLayout;
      RelativeLayout changePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePassLayout == null) {
        break missingId;
      }

      // The resource ID is contact_req while the field is contactReq. The error message uses the
      // resource name, so search the XML for contact_req.
      id = R.id.contact_req;
      RelativeLayout contactReq = ViewBindings.findChildViewById(rootView, id);
      if (contactReq == null) {
        break missingId;
      }

      id = R.id.currentPlan;
      TextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.currentplantxt;
      TextView currentplantxt = ViewBindings.findChildViewById(rootView, id);
      if (currentplantxt == null) {
        break missingId;
      }

      id = R.id.feedback;
      RelativeLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.imageview5;
      // The generic result is cast to CircleImageView on assignment, so a plain ImageView under
      // imageview5 throws ClassCastException rather than reaching the null check.
      CircleImageView imageview5 = ViewBindings.findChildViewById(rootView, id);
      if (imageview5 == null) {
        break missingId;
      }

      id = R.id.imgg;
      ImageView imgg = ViewBindings.findChildViewById(rootView, id);
      if (imgg == null) {
        break missingId;
      }

      id = R.id.invitationCodeTv;
      TextView invitationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeTv == null) {
        break missingId;
      }

      id = R.id.lcalogin;
      RelativeLayout lcalogin = ViewBindings.findChildViewById(rootView, id);
      if (lcalogin == null) {
        break missingId;
      }

      id = R.id.logoutTv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      // Like contact_req, main_toolbar differs from its field name mainToolbar, and only the
      // underscore form appears in failure messages.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.opportunity;
      RelativeLayout opportunity = ViewBindings.findChildViewById(rootView, id);
      if (opportunity == null) {
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.subsPlans;
      TextView subsPlans = ViewBindings.findChildViewById(rootView, id);
      if (subsPlans == null) {
        break missingId;
      }

      id = R.id.subsPlans1;
      TextView subsPlans1 = ViewBindings.findChildViewById(rootView, id);
      if (subsPlans1 == null) {
        break missingId;
      }

      id = R.id.subsPlansLayout;
      RelativeLayout subsPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsPlansLayout == null) {
        break missingId;
      }

      id = R.id.subsPlansLayout1;
      RelativeLayout subsPlansLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (subsPlansLayout1 == null) {
        break missingId;
      }

      id = R.id.syncSettings;
      RelativeLayout syncSettings = ViewBindings.findChildViewById(rootView, id);
      if (syncSettings == null) {
        break missingId;
      }

      id = R.id.website;
      RelativeLayout website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Reached only if all twenty-nine lookups found a view. The LinearLayout cast of rootView is
      // applied here, last.
      return new ActivitySettingsBinding((LinearLayout) rootView, LightActivity,
          UpgradePlanActivitytv, about, backIv, cameraactiv, changePass, changePassLayout,
          contactReq, currentPlan, currentplantxt, feedback, imageview5, imgg, invitationCodeTv,
          lcalogin, logoutTv, mainToolbar, manageAccess, manageGroups, manageGroupsLayout, name,
          opportunity, profile, subsPlans, subsPlans1, subsPlansLayout, subsPlansLayout1,
          syncSettings, website);
    }
    // Only one missing ID is reported per failure, even if several views are absent; after that
    // one is added, the next absent ID surfaces on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
