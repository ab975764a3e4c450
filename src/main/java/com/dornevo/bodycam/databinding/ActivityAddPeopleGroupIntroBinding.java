/*
 * Gives typed, non-null access to the five required child views of
 * R.layout.activity_add_people_group_intro, whose root is a RelativeLayout. inflate creates the
 * view tree and passes it to bind. bind looks up button_add, button_show, chipGroup,
 * editText_keyword and profileEmergency in that order, and throws a NullPointerException naming
 * the first one that is absent. No field here refers to the root except rootView itself.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.dornevo.bodycam.R;

public final class ActivityAddPeopleGroupIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonAdd;

  @NonNull
  public final AppCompatButton buttonShow;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText editTextKeyword;

  @NonNull
  public final ImageView profileEmergency;

  private ActivityAddPeopleGroupIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonAdd, @NonNull AppCompatButton buttonShow,
      @NonNull ChipGroup chipGroup, @NonNull EditText editTextKeyword,
      @NonNull ImageView profileEmergency) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonShow = buttonShow;
    this.chipGroup = chipGroup;
    this.editTextKeyword = editTextKeyword;
    this.profileEmergency = profileEmergency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPeopleGroupIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPeopleGroupIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent true then adds the root by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_people_group_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPeopleGroupIntroBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failing lookup; for example, if chipGroup is missing after
    // both buttons were found, id is R.id.chipGroup and the two later views are never looked up.
    missingId: {
      id = R.id.button_add;
      AppCompatButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_show;
      AppCompatButton buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // The found view is cast to ChipGroup, so a view of another class under this id fails with
      // ClassCastException.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.editText_keyword;
      EditText editTextKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeyword == null) {
        break missingId;
      }

      id = R.id.profileEmergency;
      ImageView profileEmergency = ViewBindings.findChildViewById(rootView, id);
      if (profileEmergency == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityAddPeopleGroupIntroBinding((RelativeLayout) rootView, buttonAdd,
          buttonShow, chipGroup, editTextKeyword, profileEmergency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
