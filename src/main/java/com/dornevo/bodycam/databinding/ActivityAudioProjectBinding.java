/*
 * Wraps the root of R.layout.activity_audio_project, a ConstraintLayout with no child views
 * exposed, in a ViewBinding; inflate builds the view and bind only checks the root for null before
 * casting it.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornevo.bodycam.R;

public final class ActivityAudioProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAudioProjectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the XML root's layout parameters unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioProjectBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure reported by name; the cast below
    // throws ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAudioProjectBinding((ConstraintLayout) rootView);
  }
}
