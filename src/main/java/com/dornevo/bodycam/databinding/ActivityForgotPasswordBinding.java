/*
 * Binds the forgot-password screen's layout. Both inflate overloads build the tree from
 * R.layout.activity_forgot_password and pass it to bind. bind looks up twelve child views by id
 * and stores them in public final fields, so callers can reach them without their own findViewById
 * calls. bind either returns a binding with every field set or throws, so no instance ever holds a
 * null view. The toolbar child is kept as a nested LayoutToolbarNewBinding rather than a raw View,
 * and the root must be a RelativeLayout because bind casts it.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.dornevo.bodycam.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. It is the same object that was passed
   * to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton ResendOTP;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView logo;

  /**
   * Holds the LayoutToolbarNewBinding built from the view with id myTool, not that view itself.
   */
  @NonNull
  public final LayoutToolbarNewBinding myTool;

  @NonNull
  public final EditText password2Et;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final AppCompatButton resetBtn;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * this runs.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton ResendOTP, @NonNull EditText emailEt, @NonNull PinView firstPinView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView logo, @NonNull LayoutToolbarNewBinding myTool,
      @NonNull EditText password2Et, @NonNull EditText passwordEt, @NonNull AppCompatButton resetBtn,
      @NonNull AppCompatButton submitBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ResendOTP = ResendOTP;
    this.emailEt = emailEt;
    this.firstPinView = firstPinView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.logo = logo;
    this.myTool = myTool;
    this.password2Et = password2Et;
    this.passwordEt = passwordEt;
    this.resetBtn = resetBtn;
    this.submitBtn = submitBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the inflater can create suitable layout params for the root.
   * Attachment is left false so that inflate returns the layout's own root rather than the parent,
   * and the root is then added by hand. When attachToParent is true, parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that has already been inflated. Children are looked up in a fixed order, and
   * bind stops at the first one that is null.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labeled block and skips both the remaining lookups and the return, with
    // id still holding the lookup that failed. For example, if ResendOTP is found but emailEt is
    // not, id equals R.id.emailEt at the break, the later lookups never run, and the message names
    // emailEt.
    missingId: {
      id = R.id.ResendOTP;
      AppCompatButton ResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (ResendOTP == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case, so an error names
      // linear_layout1, not linearLayout1.
      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.myTool;
      View myTool = ViewBindings.findChildViewById(rootView, id);
      if (myTool == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. Anything this call throws propagates directly and
      // is not reported through missingId.
      LayoutToolbarNewBinding binding_myTool = LayoutToolbarNewBinding.bind(myTool);

      id = R.id.password2Et;
      EditText password2Et = ViewBindings.findChildViewById(rootView, id);
      if (password2Et == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      AppCompatButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after every
      // lookup has succeeded.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, ResendOTP, emailEt,
          firstPinView, linearLayout1, linearLayout2, logo, binding_myTool, password2Et, passwordEt,
          resetBtn, submitBtn, textView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
