/*
 * Holds direct references to the views of the activity_video_recoder layout so callers can reach
 * them without repeated lookups. Both inflate overloads create the layout and pass the new root to
 * bind. bind resolves every required child by id and only then builds the immutable holder. bind
 * can also wrap a view tree created elsewhere. A missing child stops construction with an
 * exception that names it, so a holder exists only when all nine child views were found.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityVideoRecoderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton Goback;

  @NonNull
  public final LinearLayout cameraOptions;

  @NonNull
  public final TextView countdownTimerTxt;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final ImageButton flashCamera;

  @NonNull
  public final ImageButton recordImage;

  @NonNull
  public final ImageButton rotateCamera;

  @NonNull
  public final ImageButton timeBtn;

  @NonNull
  public final LinearLayout uploadLayout;

  private ActivityVideoRecoderBinding(@NonNull FrameLayout rootView, @NonNull ImageButton Goback,
      @NonNull LinearLayout cameraOptions, @NonNull TextView countdownTimerTxt,
      @NonNull ImageButton done, @NonNull ImageButton flashCamera,
      @NonNull ImageButton recordImage, @NonNull ImageButton rotateCamera,
      @NonNull ImageButton timeBtn, @NonNull LinearLayout uploadLayout) {
    this.rootView = rootView;
    this.Goback = Goback;
    this.cameraOptions = cameraOptions;
    this.countdownTimerTxt = countdownTimerTxt;
    this.done = done;
    this.flashCamera = flashCamera;
    this.recordImage = recordImage;
    this.rotateCamera = rotateCamera;
    this.timeBtn = timeBtn;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecoderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the view is returned detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own top view even
    // when attaching. A non-null parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.activity_video_recoder, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecoderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a break id names exactly the view that was
    // not found. The checks run in a fixed order: if both Goback and done are missing, Goback is
    // reported.
    missingId: {
      id = R.id.Goback;
      ImageButton Goback = ViewBindings.findChildViewById(rootView, id);
      if (Goback == null) {
        break missingId;
      }

      id = R.id.camera_options;
      LinearLayout cameraOptions = ViewBindings.findChildViewById(rootView, id);
      if (cameraOptions == null) {
        break missingId;
      }

      id = R.id.countdown_timer_txt;
      TextView countdownTimerTxt = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerTxt == null) {
        break missingId;
      }

      id = R.id.done;
      ImageButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.flash_camera;
      ImageButton flashCamera = ViewBindings.findChildViewById(rootView, id);
      if (flashCamera == null) {
        break missingId;
      }

      id = R.id.record_image;
      ImageButton recordImage = ViewBindings.findChildViewById(rootView, id);
      if (recordImage == null) {
        break missingId;
      }

      id = R.id.rotate_camera;
      ImageButton rotateCamera = ViewBindings.findChildViewById(rootView, id);
      if (rotateCamera == null) {
        break missingId;
      }

      id = R.id.time_btn;
      ImageButton timeBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeBtn == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // If the root passed in is not a FrameLayout, this cast throws ClassCastException even when
      // all nine children were found.
      return new ActivityVideoRecoderBinding((FrameLayout) rootView, Goback, cameraOptions,
          countdownTimerTxt, done, flashCamera, recordImage, rotateCamera, timeBtn, uploadLayout);
    }
    // Only reached through a break. The numeric id is turned into its resource name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
