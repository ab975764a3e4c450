/*
 * Wraps an inflated create-new-groups layout and holds direct references to eight of its child
 * views: three buttons, a chip group, two text inputs, a text input layout and a title. inflate
 * builds the view tree and passes it to bind. bind finds each child by id, in a fixed order, and
 * stops at the first one that is absent. Every instance comes out of bind, so a caller never holds
 * a half-filled binding.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornevo.bodycam.R;

public final class ActivityCreateNewGroupsBinding implements ViewBinding {
  /**
   * The top view of the layout, which getRoot returns. It is the same object that bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonAdd;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonShow;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText editTextKeyword;

  @NonNull
  public final TextInputEditText groupNameET;

  @NonNull
  public final TextInputLayout textInputOne;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private ActivityCreateNewGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonAdd, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonShow, @NonNull ChipGroup chipGroup,
      @NonNull EditText editTextKeyword, @NonNull TextInputEditText groupNameET,
      @NonNull TextInputLayout textInputOne, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.buttonShow = buttonShow;
    this.chipGroup = chipGroup;
    this.editTextKeyword = editTextKeyword;
    this.groupNameET = groupNameET;
    this.textInputOne = textInputOne;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root comes back
    // unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when parent is given, because with attach on
    // it would return the parent rather than the layout's own root. The parent is still passed so
    // the root's layout params come from it.
    View root = inflater.inflate(R.layout.activity_create_new_groups, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewGroupsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every lookup that returns null leaves this labeled block, and the only way out without a
    // break is the return at its end. Control therefore falls through to the exception only on
    // failure.
    missingId: {
      id = R.id.button_add;
      // Searches the views under rootView for the id; the result is cast to the declared widget
      // type when it is assigned.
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

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.editText_keyword;
      EditText editTextKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeyword == null) {
        break missingId;
      }

      id = R.id.groupNameET;
      TextInputEditText groupNameET = ViewBindings.findChildViewById(rootView, id);
      if (groupNameET == null) {
        break missingId;
      }

      id = R.id.textInputOne;
      TextInputLayout textInputOne = ViewBindings.findChildViewById(rootView, id);
      if (textInputOne == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. A different root type
      // makes this line throw ClassCastException even after all eight lookups succeed.
      return new ActivityCreateNewGroupsBinding((RelativeLayout) rootView, buttonAdd, buttonCancel,
          buttonShow, chipGroup, editTextKeyword, groupNameET, textInputOne, title);
    }
    // Turns the numeric id into its resource name. For example, if only the cancel button were
    // absent, id would hold R.id.button_cancel and the message would end in "id/button_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
