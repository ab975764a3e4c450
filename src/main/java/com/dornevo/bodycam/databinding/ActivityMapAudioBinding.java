/*
 * Wraps the activity_map_audio layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate method builds the view tree from that layout and
 * hands its root to bind. bind finds each required child by id, wraps the myTool child in a
 * LayoutToolbarNewBinding, and passes everything to the private constructor. A missing child stops
 * bind with a NullPointerException naming that id, so a returned instance holds every view. The
 * instance keeps no state beyond these references.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.SubtitleView;

public final class ActivityMapAudioBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot()
   * return one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView latLongStemp;

  @NonNull
  public final ImageView llAddress;

  @NonNull
  public final LinearLayout llSubTile;

  @NonNull
  public final SeekBar mediaSeekbar;

  /**
   * Holds a nested binding built from the view with id myTool, not the view itself; reach that
   * view's children through this object.
   */
  @NonNull
  public final LayoutToolbarNewBinding myTool;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout playLinear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCenter;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView runTime;

  @NonNull
  public final SubtitleView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timeStemp;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references.
   */
  private ActivityMapAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView latLongStemp,
      @NonNull ImageView llAddress, @NonNull LinearLayout llSubTile, @NonNull SeekBar mediaSeekbar,
      @NonNull LayoutToolbarNewBinding myTool, @NonNull ImageView pause, @NonNull ImageView play,
      @NonNull LinearLayout playLinear, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarCenter, @NonNull RelativeLayout rlProgress,
      @NonNull TextView runTime, @NonNull SubtitleView subtitle, @NonNull TextView text,
      @NonNull TextView timeStemp, @NonNull TextView totalTime, @NonNull TextView txtSubTitle) {
    this.rootView = rootView;
    this.container = container;
    this.latLongStemp = latLongStemp;
    this.llAddress = llAddress;
    this.llSubTile = llSubTile;
    this.mediaSeekbar = mediaSeekbar;
    this.myTool = myTool;
    this.pause = pause;
    this.play = play;
    this.playLinear = playLinear;
    this.progressBar = progressBar;
    this.progressBarCenter = progressBarCenter;
    this.rlProgress = rlProgress;
    this.runTime = runTime;
    this.subtitle = subtitle;
    this.text = text;
    this.timeStemp = timeStemp;
    this.totalTime = totalTime;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent and is left
    // for the caller to place, as with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent instead of the layout root and bind would search the wrong tree; the parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_map_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so on break the variable names the view
    // that failed; checks run in this fixed order, so if llAddress and pause are both absent, the
    // error names llAddress.
    missingId: {
      // The root must be a ConstraintLayout or this cast throws ClassCastException; it is taken by
      // cast because findChildViewById searches only below the root, not the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.latLongStemp;
      TextView latLongStemp = ViewBindings.findChildViewById(rootView, id);
      if (latLongStemp == null) {
        break missingId;
      }

      id = R.id.llAddress;
      ImageView llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llSubTile;
      LinearLayout llSubTile = ViewBindings.findChildViewById(rootView, id);
      if (llSubTile == null) {
        break missingId;
      }

      id = R.id.media_seekbar;
      SeekBar mediaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mediaSeekbar == null) {
        break missingId;
      }

      id = R.id.myTool;
      // Fetched as a plain View because it is only handed to LayoutToolbarNewBinding.bind, whose
      // result is what the myTool field stores.
      View myTool = ViewBindings.findChildViewById(rootView, id);
      if (myTool == null) {
        break missingId;
      }
      LayoutToolbarNewBinding binding_myTool = LayoutToolbarNewBinding.bind(myTool);

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playLinear;
      LinearLayout playLinear = ViewBindings.findChildViewById(rootView, id);
      if (playLinear == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarCenter;
      ProgressBar progressBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCenter == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.run_time;
      TextView runTime = ViewBindings.findChildViewById(rootView, id);
      if (runTime == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SubtitleView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.timeStemp;
      TextView timeStemp = ViewBindings.findChildViewById(rootView, id);
      if (timeStemp == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field, so container and getRoot() point to the same view.
      return new ActivityMapAudioBinding((ConstraintLayout) rootView, container, latLongStemp,
          llAddress, llSubTile, mediaSeekbar, binding_myTool, pause, play, playLinear, progressBar,
          progressBarCenter, rlProgress, runTime, subtitle, text, timeStemp, totalTime,
          txtSubTitle);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // names the layout's id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
