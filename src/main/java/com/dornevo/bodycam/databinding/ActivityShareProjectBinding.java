/*
 * Binds the activity_share_project layout to twelve typed fields. These are three
 * AppCompatButtons, two EditTexts, three TextViews, and a CardView, ChipGroup, ImageView and
 * SwitchCompat. inflate creates the view tree and hands its root to bind, which finds each child
 * by ID and builds the instance only if every lookup succeeds. The binding stores references and
 * nothing else. It does not read the EditText contents, track the switch state or add chips;
 * callers do that through the public fields.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.dornevo.bodycam.R;

/**
 * Instances are created only by bind through the private constructor, and each field is assigned
 * once there.
 */
public final class ActivityShareProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonAdd;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonShow;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView circleImageView;

  /**
   * Holds a reference only; reading the entered text happens on the caller's side through this
   * field.
   */
  @NonNull
  public final EditText editTextKeyword;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final SwitchCompat passwordSwitch;

  @NonNull
  public final TextView timeDate;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow bind's lookup order. Changing a view means updating the field, this list,
   * the assignments and bind together.
   */
  private ActivityShareProjectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonAdd, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonShow, @NonNull CardView cardIcon,
      @NonNull ChipGroup chipGroup, @NonNull ImageView circleImageView,
      @NonNull EditText editTextKeyword, @NonNull EditText passwordEt,
      @NonNull SwitchCompat passwordSwitch, @NonNull TextView timeDate,
      @NonNull TextView tvHeading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.buttonShow = buttonShow;
    this.cardIcon = cardIcon;
    this.chipGroup = chipGroup;
    this.circleImageView = circleImageView;
    this.editTextKeyword = editTextKeyword;
    this.passwordEt = passwordEt;
    this.passwordSwitch = passwordSwitch;
    this.timeDate = timeDate;
    this.tvHeading = tvHeading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by the constructor, the LinearLayout that bind cast from the view it
    // was given.
    return rootView;
  }

  @NonNull
  public static ActivityShareProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. Attachment is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_share_project, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareProjectBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // id is updated before each lookup, so a break carries the failing ID out of the block. For
    // example, if passwordEt is absent, id equals R.id.passwordEt, the seven views already found
    // are discarded, and no binding is created.
    missingId: {
      id = R.id.button_add;
      AppCompatButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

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

      id = R.id.cardIcon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.circle_imageView;
      // The ID circle_imageView becomes the field circleImageView and is typed as a plain
      // ImageView, so any ImageView subclass in the layout passes the cast.
      ImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.editText_keyword;
      EditText editTextKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeyword == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordSwitch;
      SwitchCompat passwordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitch == null) {
        break missingId;
      }

      id = R.id.timeDate;
      TextView timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The LinearLayout cast is applied
      // here.
      return new ActivityShareProjectBinding((LinearLayout) rootView, buttonAdd, buttonCancel,
          buttonShow, cardIcon, chipGroup, circleImageView, editTextKeyword, passwordEt,
          passwordSwitch, timeDate, tvHeading, tvTitle);
    }
    // getResourceName turns the saved ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
