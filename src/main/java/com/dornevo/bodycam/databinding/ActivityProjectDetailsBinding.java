/*
 * Holds typed references to the views of the activity_project_details layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the layout from a
 * LayoutInflater and then call bind. bind finds each required child by id and throws a
 * NullPointerException naming the first id it cannot find; otherwise it builds the binding around
 * a RelativeLayout root. Fields are final once built, and getRoot returns that root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornevo.bodycam.R;

/**
 * Every public field is final and set once by the private constructor, so a binding keeps the
 * views it found at bind time and never looks them up again.
 */
public final class ActivityProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final TextInputEditText desc;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final TextView showiffree;

  @NonNull
  public final RelativeLayout showifpaid;

  @NonNull
  public final SwitchCompat switchSync;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityProjectDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull TextInputEditText desc,
      @NonNull ImageView imageview, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameTextInput, @NonNull TextView showiffree,
      @NonNull RelativeLayout showifpaid, @NonNull SwitchCompat switchSync) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.desc = desc;
    this.imageview = imageview;
    this.name = name;
    this.nameTextInput = nameTextInput;
    this.showiffree = showiffree;
    this.showifpaid = showifpaid;
    this.switchSync = switchSync;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make layout params that suit it; attachment
    // happens by hand below. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup failed. For example, if btn_start is found but desc is not, the message names desc.
    int id;
    missingId: {
      id = R.id.btn_start;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id; the checks run in field order and stop at the first miss.
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.desc;
      TextInputEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_text_input;
      TextInputLayout nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.showiffree;
      TextView showiffree = ViewBindings.findChildViewById(rootView, id);
      if (showiffree == null) {
        break missingId;
      }

      id = R.id.showifpaid;
      RelativeLayout showifpaid = ViewBindings.findChildViewById(rootView, id);
      if (showifpaid == null) {
        break missingId;
      }

      id = R.id.switchSync;
      SwitchCompat switchSync = ViewBindings.findChildViewById(rootView, id);
      if (switchSync == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ActivityProjectDetailsBinding((RelativeLayout) rootView, btnStart, desc, imageview,
          name, nameTextInput, showiffree, showifpaid, switchSync);
    }
    // Converts the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
