/*
 * Keeps direct references to the fifteen child views of the activity_signup layout, whose root is
 * a RelativeLayout. The inflate overloads create the tree and delegate to bind. bind looks up each
 * child by ID in a fixed order and builds the instance only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first missing ID. All fields are final and set once,
 * by the private constructor.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.dornevo.bodycam.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name starts with a capital letter because it comes from the SignInBtn ID, and call
   * sites must spell it that way.
   */
  @NonNull
  public final AppCompatButton SignInBtn;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout erty;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView logintxt;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText nameLast;

  @NonNull
  public final EditText password;

  /**
   * Bound from the referral_code ID; underscores in an ID become camel case here, so code renaming
   * the ID must also rename this field.
   */
  @NonNull
  public final EditText referralCode;

  @NonNull
  public final EditText repassword;

  /**
   * A MaterialSpinner from a third-party library; the layout must declare that class under
   * spinnerGender, or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final MaterialSpinner spinnerGender;

  @NonNull
  public final TextView tncpp;

  @NonNull
  public final ImageView txtCode;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, after all fifteen
   * views have been found.
   */
  private ActivitySignupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton SignInBtn, @NonNull CheckBox check, @NonNull EditText email,
      @NonNull LinearLayout erty, @NonNull EditText etNumber, @NonNull TextView logintxt,
      @NonNull ImageView logo, @NonNull EditText name, @NonNull EditText nameLast,
      @NonNull EditText password, @NonNull EditText referralCode, @NonNull EditText repassword,
      @NonNull MaterialSpinner spinnerGender, @NonNull TextView tncpp, @NonNull ImageView txtCode) {
    this.rootView = rootView;
    this.SignInBtn = SignInBtn;
    this.check = check;
    this.email = email;
    this.erty = erty;
    this.etNumber = etNumber;
    this.logintxt = logintxt;
    this.logo = logo;
    this.name = name;
    this.nameLast = nameLast;
    this.password = password;
    this.referralCode = referralCode;
    this.repassword = repassword;
    this.spinnerGender = spinnerGender;
    this.tncpp = tncpp;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when a parent is given it still supplies the LayoutParams, and
    // the root is attached by hand below.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike the other bindings, nothing is cast before the lookups, so a non-RelativeLayout root
    // only fails at construction, after every child was found.
    missingId: {
      // id is set before each search so that, after a break, it still holds the ID whose view was
      // absent.
      id = R.id.SignInBtn;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the ID; a view of a different class under the ID throws ClassCastException here.
      AppCompatButton SignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (SignInBtn == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.erty;
      LinearLayout erty = ViewBindings.findChildViewById(rootView, id);
      if (erty == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.logintxt;
      TextView logintxt = ViewBindings.findChildViewById(rootView, id);
      if (logintxt == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLast;
      EditText nameLast = ViewBindings.findChildViewById(rootView, id);
      if (nameLast == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // If both referral_code and spinnerGender were absent, the message would name referral_code,
      // since it is checked first.
      id = R.id.referral_code;
      EditText referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.repassword;
      EditText repassword = ViewBindings.findChildViewById(rootView, id);
      if (repassword == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      MaterialSpinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.tncpp;
      TextView tncpp = ViewBindings.findChildViewById(rootView, id);
      if (tncpp == null) {
        break missingId;
      }

      id = R.id.txtCode;
      ImageView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      // Reached only when none of the fifteen checks broke out of the block; the cast of rootView
      // to RelativeLayout is applied at this point.
      return new ActivitySignupBinding((RelativeLayout) rootView, SignInBtn, check, email, erty,
          etNumber, logintxt, logo, name, nameLast, password, referralCode, repassword,
          spinnerGender, tncpp, txtCode);
    }
    // The message gives the full resource name, for example
    // "com.dornevo.bodycam:id/referral_code".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction entirely, so no half-filled binding can reach the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
