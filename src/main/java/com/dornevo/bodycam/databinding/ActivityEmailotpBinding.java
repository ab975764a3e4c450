/*
 * Binds an inflated email-OTP layout under a ConstraintLayout root. It gathers a resend button, a
 * code entry field, a logo, a submit button, two text views and an included toolbar. inflate
 * creates the view tree and defers to bind, which looks each view up by id and throws as soon as
 * one is missing. Unlike the plain widget fields, the toolbar is held as its own nested binding
 * object built from the included view.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityEmailotpBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it was given to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ResendOTP;

  @NonNull
  public final EditText edtVerificationCode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatButton submitBtn;

  /**
   * Holds a binding for the included toolbar layout, not the toolbar View itself. The toolbar's
   * own children are reached through this object's fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVerifyHeading;

  /**
   * Reached only from bind, after every lookup has returned a non-null view and the toolbar
   * binding has been built.
   */
  private ActivityEmailotpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ResendOTP, @NonNull EditText edtVerificationCode,
      @NonNull ImageView logo, @NonNull AppCompatButton submitBtn,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvVerifyHeading) {
    this.rootView = rootView;
    this.ResendOTP = ResendOTP;
    this.edtVerificationCode = edtVerificationCode;
    this.logo = logo;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvVerifyHeading = tvVerifyHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailotpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attach off, returning a root the caller still has to place in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, happens on the next
    // lines so that root is always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_emailotp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailotpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it identifies the missing view if a break occurs.
    int id;
    missingId: {
      id = R.id.ResendOTP;
      AppCompatButton ResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (ResendOTP == null) {
        break missingId;
      }

      id = R.id.edtVerificationCode;
      EditText edtVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout, which is then handed
      // to the nested binding on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tvDescription is looked up, so the nested toolbar binding is built even if a
      // later lookup then fails and the outer binding is thrown away.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvVerifyHeading;
      TextView tvVerifyHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyHeading == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityEmailotpBinding((ConstraintLayout) rootView, ResendOTP, edtVerificationCode,
          logo, submitBtn, binding_toolbar, tvDescription, tvVerifyHeading);
    }
    // Builds the error text from the name of the last id tried. For instance, if submitBtn were
    // absent, the message would end in "id/submitBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
