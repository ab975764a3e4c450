/*
 * Gives typed, non-null access to the views of R.layout.activity_add_new_member: three
 * TextInputEditText fields, their three TextInputLayout views, a TextView, an ImageView and two
 * buttons. inflate always produces the view tree and hands it to bind. bind checks each required
 * child id in turn and, on the first missing one, stops and throws a NullPointerException naming
 * that resource, so no partly filled binding is ever returned. constraintMain is not looked up; it
 * is the root cast to ConstraintLayout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornevo.bodycam.R;

public final class ActivityAddNewMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonShow;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final TextInputEditText edtContactEmail;

  @NonNull
  public final TextInputEditText edtContactName;

  @NonNull
  public final TextInputEditText edtContactNumber;

  @NonNull
  public final TextView groupNameET;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final TextInputLayout textInputContact;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputOne;

  private ActivityAddNewMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonShow,
      @NonNull ConstraintLayout constraintMain, @NonNull TextInputEditText edtContactEmail,
      @NonNull TextInputEditText edtContactName, @NonNull TextInputEditText edtContactNumber,
      @NonNull TextView groupNameET, @NonNull ImageView ivContact,
      @NonNull TextInputLayout textInputContact, @NonNull TextInputLayout textInputEmail,
      @NonNull TextInputLayout textInputOne) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonShow = buttonShow;
    this.constraintMain = constraintMain;
    this.edtContactEmail = edtContactEmail;
    this.edtContactName = edtContactName;
    this.edtContactNumber = edtContactNumber;
    this.groupNameET = groupNameET;
    this.ivContact = ivContact;
    this.textInputContact = textInputContact;
    this.textInputEmail = textInputEmail;
    this.textInputOne = textInputOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout parameters are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_new_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewMemberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Ids are checked in the order written, so when several views are missing only the first is
    // reported; for example, with button_cancel found and button_show missing, the message names
    // button_show.
    missingId: {
      // Resource ids such as button_cancel map to camel-case fields such as buttonCancel.
      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_show;
      AppCompatButton buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById never returns the root; a root that
      // is not a ConstraintLayout fails here with ClassCastException before any later lookup runs.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.edtContactEmail;
      // The found view is cast to the declared local type, so a view of another class under this
      // id fails with ClassCastException instead of the missing-view error.
      TextInputEditText edtContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtContactEmail == null) {
        break missingId;
      }

      id = R.id.edtContactName;
      TextInputEditText edtContactName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }

      id = R.id.edtContactNumber;
      TextInputEditText edtContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtContactNumber == null) {
        break missingId;
      }

      id = R.id.groupNameET;
      TextView groupNameET = ViewBindings.findChildViewById(rootView, id);
      if (groupNameET == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.textInputContact;
      TextInputLayout textInputContact = ViewBindings.findChildViewById(rootView, id);
      if (textInputContact == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputOne;
      TextInputLayout textInputOne = ViewBindings.findChildViewById(rootView, id);
      if (textInputOne == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new ActivityAddNewMemberBinding((ConstraintLayout) rootView, buttonCancel, buttonShow,
          constraintMain, edtContactEmail, edtContactName, edtContactNumber, groupNameET, ivContact,
          textInputContact, textInputEmail, textInputOne);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
