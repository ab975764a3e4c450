/*
 * Holds typed references to fourteen child views of the activity_mandatory_permission layout and
 * its RelativeLayout root: five AppCompatButtons, four ImageViews and five TextViews. inflate
 * builds the tree and passes its root to bind. bind checks every child by id in a fixed order. The
 * first id that cannot be found ends binding with a NullPointerException naming it, so an instance
 * exists only when all fourteen views are present. The fields are final and assigned once in the
 * private constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityMandatoryPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton four;

  @NonNull
  public final ImageView fourCheck;

  @NonNull
  public final AppCompatButton one;

  @NonNull
  public final ImageView oneCheck;

  @NonNull
  public final TextView permissionFour;

  @NonNull
  public final TextView permissionOne;

  @NonNull
  public final TextView permissionOne1;

  @NonNull
  public final TextView permissionThree;

  @NonNull
  public final TextView permissiontwo;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatButton three;

  @NonNull
  public final ImageView threeCheck;

  @NonNull
  public final AppCompatButton two;

  @NonNull
  public final ImageView twoCheck;

  /**
   * Several parameters share a type. Five are AppCompatButton, four ImageView and five TextView,
   * so swapping two arguments of the same type at the call site would still compile and silently
   * bind the wrong view.
   */
  private ActivityMandatoryPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton four, @NonNull ImageView fourCheck, @NonNull AppCompatButton one,
      @NonNull ImageView oneCheck, @NonNull TextView permissionFour,
      @NonNull TextView permissionOne, @NonNull TextView permissionOne1,
      @NonNull TextView permissionThree, @NonNull TextView permissiontwo,
      @NonNull AppCompatButton submit, @NonNull AppCompatButton three,
      @NonNull ImageView threeCheck, @NonNull AppCompatButton two, @NonNull ImageView twoCheck) {
    this.rootView = rootView;
    this.four = four;
    this.fourCheck = fourCheck;
    this.one = one;
    this.oneCheck = oneCheck;
    this.permissionFour = permissionFour;
    this.permissionOne = permissionOne;
    this.permissionOne1 = permissionOne1;
    this.permissionThree = permissionThree;
    this.permissiontwo = permissiontwo;
    this.submit = submit;
    this.three = three;
    this.threeCheck = threeCheck;
    this.two = two;
    this.twoCheck = twoCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes are ignored by LayoutInflater until
   * the caller attaches the view with its own parameters.
   */
  @NonNull
  public static ActivityMandatoryPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMandatoryPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root, which bind needs, instead of the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_mandatory_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMandatoryPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps to the shared error path after this labeled block. At that
    // point id still holds the id that failed.
    missingId: {
      id = R.id.four;
      AppCompatButton four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.fourCheck;
      ImageView fourCheck = ViewBindings.findChildViewById(rootView, id);
      if (fourCheck == null) {
        break missingId;
      }

      id = R.id.one;
      AppCompatButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oneCheck;
      ImageView oneCheck = ViewBindings.findChildViewById(rootView, id);
      if (oneCheck == null) {
        break missingId;
      }

      id = R.id.permissionFour;
      TextView permissionFour = ViewBindings.findChildViewById(rootView, id);
      if (permissionFour == null) {
        break missingId;
      }

      id = R.id.permissionOne;
      TextView permissionOne = ViewBindings.findChildViewById(rootView, id);
      if (permissionOne == null) {
        break missingId;
      }

      // permissionOne1 has its own id, separate from permissionOne. Both are required, and each
      // gets its own null check.
      id = R.id.permissionOne1;
      TextView permissionOne1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionOne1 == null) {
        break missingId;
      }

      id = R.id.permissionThree;
      TextView permissionThree = ViewBindings.findChildViewById(rootView, id);
      if (permissionThree == null) {
        break missingId;
      }

      id = R.id.permissiontwo;
      TextView permissiontwo = ViewBindings.findChildViewById(rootView, id);
      if (permissiontwo == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.three;
      AppCompatButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.threeCheck;
      ImageView threeCheck = ViewBindings.findChildViewById(rootView, id);
      if (threeCheck == null) {
        break missingId;
      }

      id = R.id.two;
      AppCompatButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // twoCheck is checked last. It is reported missing only when the thirteen earlier lookups
      // have all succeeded.
      id = R.id.twoCheck;
      ImageView twoCheck = ViewBindings.findChildViewById(rootView, id);
      if (twoCheck == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. A mismatch among
      // views of the same type would not be caught by the compiler.
      return new ActivityMandatoryPermissionBinding((RelativeLayout) rootView, four, fourCheck, one,
          oneCheck, permissionFour, permissionOne, permissionOne1, permissionThree, permissiontwo,
          submit, three, threeCheck, two, twoCheck);
    }
    // Example: if four and fourCheck exist but one does not, id equals R.id.one here. The message
    // then names its resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
