/*
 * Binds the activity_change_password layout: a ConstraintLayout root holding old, new and repeat
 * password fields with their TextInputLayout wrappers, an update button, a cancel button and an
 * included toolbar. The inflate overloads create the tree detached, optionally add it to a parent,
 * and pass the root to bind. bind resolves each ID in order and wraps the toolbar in its own
 * binding. It then either returns a complete object or throws a NullPointerException naming the
 * first missing ID.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornevo.bodycam.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * This is not a child view: bind sets it to the root itself, so container and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds a nested LayoutToolbarBinding for the included toolbar instead of the raw View, so
   * callers use the toolbar's binding rather than its bare view.
   */
  @NonNull
  public final LayoutToolbarBinding myTool;

  @NonNull
  public final TextInputEditText newPassEt;

  @NonNull
  public final TextInputEditText oldPassEt;

  @NonNull
  public final TextInputEditText repeatPassEt;

  /**
   * The three TextInputLayout fields are looked up independently of the three edit texts, and bind
   * requires all six to be present.
   */
  @NonNull
  public final TextInputLayout textInputNew;

  @NonNull
  public final TextInputLayout textInputOne;

  @NonNull
  public final TextInputLayout textInputReset;

  @NonNull
  public final AppCompatButton updateBtn;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull ConstraintLayout container,
      @NonNull LayoutToolbarBinding myTool, @NonNull TextInputEditText newPassEt,
      @NonNull TextInputEditText oldPassEt, @NonNull TextInputEditText repeatPassEt,
      @NonNull TextInputLayout textInputNew, @NonNull TextInputLayout textInputOne,
      @NonNull TextInputLayout textInputReset, @NonNull AppCompatButton updateBtn) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.myTool = myTool;
    this.newPassEt = newPassEt;
    this.oldPassEt = oldPassEt;
    this.repeatPassEt = repeatPassEt;
    this.textInputNew = textInputNew;
    this.textInputOne = textInputOne;
    this.textInputReset = textInputReset;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying LayoutParams. If attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups, starting at cancel_button, determines which ID the exception names when
   * more than one view is absent.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Obtained by casting the root, not by lookup, so it cannot cause a break. A root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.myTool;
      // Fetched as a plain View and passed to LayoutToolbarBinding.bind only after the null check,
      // so a missing include is reported here under myTool.
      View myTool = ViewBindings.findChildViewById(rootView, id);
      if (myTool == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_myTool = LayoutToolbarBinding.bind(myTool);

      id = R.id.newPassEt;
      TextInputEditText newPassEt = ViewBindings.findChildViewById(rootView, id);
      if (newPassEt == null) {
        break missingId;
      }

      id = R.id.oldPassEt;
      TextInputEditText oldPassEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPassEt == null) {
        break missingId;
      }

      id = R.id.repeatPassEt;
      TextInputEditText repeatPassEt = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassEt == null) {
        break missingId;
      }

      id = R.id.textInputNew;
      TextInputLayout textInputNew = ViewBindings.findChildViewById(rootView, id);
      if (textInputNew == null) {
        break missingId;
      }

      id = R.id.textInputOne;
      TextInputLayout textInputOne = ViewBindings.findChildViewById(rootView, id);
      if (textInputOne == null) {
        break missingId;
      }

      id = R.id.textInputReset;
      TextInputLayout textInputReset = ViewBindings.findChildViewById(rootView, id);
      if (textInputReset == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, cancelButton, container,
          binding_myTool, newPassEt, oldPassEt, repeatPassEt, textInputNew, textInputOne,
          textInputReset, updateBtn);
    }
    // id holds the last ID assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
