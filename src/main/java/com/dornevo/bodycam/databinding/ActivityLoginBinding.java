/*
 * Holds typed references to eight child views of the activity_login layout and its RelativeLayout
 * root. Whether the view is made by inflate or passed in directly, bind looks up the children in a
 * fixed order. The first child it cannot find aborts the call with a NullPointerException naming
 * that id, and an instance is created only when all eight are present. Every field is final and
 * set once, so a binding never changes which views it points to.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView forgotPassTv;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView signuptxt;

  @NonNull
  public final TextView tncpp;

  @NonNull
  public final EditText username;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * view has passed its null check.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox check,
      @NonNull TextView forgotPassTv, @NonNull AppCompatButton loginBtn, @NonNull ImageView logo,
      @NonNull EditText password, @NonNull TextView signuptxt, @NonNull TextView tncpp,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.check = check;
    this.forgotPassTv = forgotPassTv;
    this.loginBtn = loginBtn;
    this.logo = logo;
    this.password = password;
    this.signuptxt = signuptxt;
    this.tncpp = tncpp;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that root is the layout's own root view, which bind expects. A
    // non-null parent is still used to resolve the root's layout parameters. When attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path after it,
    // instead of repeating the throw.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.forgotPassTv;
      TextView forgotPassTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassTv == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.signuptxt;
      TextView signuptxt = ViewBindings.findChildViewById(rootView, id);
      if (signuptxt == null) {
        break missingId;
      }

      id = R.id.tncpp;
      TextView tncpp = ViewBindings.findChildViewById(rootView, id);
      if (tncpp == null) {
        break missingId;
      }

      // Checks stop at the first miss. A layout missing both password and username therefore
      // reports only password, because password is checked earlier.
      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, check, forgotPassTv, loginBtn,
          logo, password, signuptxt, tncpp, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
