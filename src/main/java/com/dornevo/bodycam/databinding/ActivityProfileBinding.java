/*
 * Wraps the activity_profile layout, exposing its buttons, text fields, image views and containers
 * as typed final fields. inflate builds the tree from that layout and passes its root to bind.
 * bind looks up each required child by id and stops at the first one missing with a
 * NullPointerException naming it; otherwise it hands all views to the private constructor.
 * container refers to the root view itself, cast to ConstraintLayout, so it and getRoot() return
 * one object.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mxp.profileimagecropper.ProfileImageCropper;
import com.dornevo.bodycam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ImageButton changeProfileImage;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton cropDone;

  @NonNull
  public final EditText emailid;

  @NonNull
  public final EditText firstNameEt;

  @NonNull
  public final EditText lastNameEt;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout mainlayout2;

  @NonNull
  public final EditText mobileNumberEt;

  @NonNull
  public final ProfileImageCropper profileImage;

  @NonNull
  public final AppCompatButton updateBtn;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private, so every instance comes out of bind only after all twelve id lookups have succeeded.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull ImageButton changeProfileImage,
      @NonNull ConstraintLayout container, @NonNull AppCompatButton cropDone,
      @NonNull EditText emailid, @NonNull EditText firstNameEt, @NonNull EditText lastNameEt,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout mainlayout2,
      @NonNull EditText mobileNumberEt, @NonNull ProfileImageCropper profileImage,
      @NonNull AppCompatButton updateBtn, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changeProfileImage = changeProfileImage;
    this.container = container;
    this.cropDone = cropDone;
    this.emailid = emailid;
    this.firstNameEt = firstNameEt;
    this.lastNameEt = lastNameEt;
    this.mainLayout = mainLayout;
    this.mainlayout2 = mainlayout2;
    this.mobileNumberEt = mobileNumberEt;
    this.profileImage = profileImage;
    this.updateBtn = updateBtn;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since with true the inflater would return the
    // parent and bind would cast and search the wrong view; the parent still sets the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and each sets id before searching, so a layout lacking both
      // cropDone and updateBtn reports cropDone.
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.changeProfileImage;
      ImageButton changeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; it runs after
      // cancelButton and changeProfileImage are found, so a root of another type with either of
      // them missing reports the missing view instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cropDone;
      AppCompatButton cropDone = ViewBindings.findChildViewById(rootView, id);
      if (cropDone == null) {
        break missingId;
      }

      id = R.id.emailid;
      EditText emailid = ViewBindings.findChildViewById(rootView, id);
      if (emailid == null) {
        break missingId;
      }

      id = R.id.firstNameEt;
      EditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.lastNameEt;
      EditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainlayout2;
      RelativeLayout mainlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout2 == null) {
        break missingId;
      }

      id = R.id.mobileNumberEt;
      EditText mobileNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEt == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ProfileImageCropper profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only if all twelve lookups found their views; the root is cast again for the
      // rootView field.
      return new ActivityProfileBinding((ConstraintLayout) rootView, cancelButton, changeProfileImage,
          container, cropDone, emailid, firstNameEt, lastNameEt, mainLayout, mainlayout2,
          mobileNumberEt, profileImage, updateBtn, userImage);
    }
    // Converts the failing numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
