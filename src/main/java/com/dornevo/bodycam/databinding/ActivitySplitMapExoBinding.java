/*
 * Keeps direct references to the views of the activity_split_map_exo layout: ExoPlayer's
 * StyledPlayerView and PlayerControlView, a SplitView from the project's customclasses package, a
 * seek bar, progress bars, text labels, and an included toolbar exposed as its own
 * LayoutToolbarNewBinding. The inflate overloads build the tree and pass its root to bind. bind
 * casts the root to ConstraintLayout, then resolves 31 child views by ID in a fixed order. It
 * builds the instance only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing ID. Every field is final and set once, by the private constructor.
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

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.SplitView;

public final class ActivitySplitMapExoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView currentVideo;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final TextView latLongStemp;

  @NonNull
  public final ImageView llAddress;

  @NonNull
  public final LinearLayout llSubTitle;

  /**
   * Holds a nested binding, not a raw view; the included toolbar's own views are reached through
   * this field.
   */
  @NonNull
  public final LayoutToolbarNewBinding myTool;

  @NonNull
  public final TextView playedTime;

  @NonNull
  public final PlayerControlView playerControlView;

  @NonNull
  public final RelativeLayout primary;

  /**
   * Bound from the progress_bar ID, while progressBar1 below comes from the separate progressBar
   * ID; the two differ only in spelling, so renaming either ID changes which field a bar lands in.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBarCenter;

  @NonNull
  public final ProgressBar progressBarCenter1;

  @NonNull
  public final RelativeLayout relativeNoData;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlSeekbar;

  @NonNull
  public final RelativeLayout rlSeekbarrr;

  @NonNull
  public final RelativeLayout secondary;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed as the project's SplitView class; the layout must use that class under split_view, or
   * the lookup fails with ClassCastException.
   */
  @NonNull
  public final SplitView splitView;

  @NonNull
  public final StyledPlayerView styledPlayerView;

  @NonNull
  public final TextView timeStemp;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Private, so instances exist only after bind has resolved every view, including the nested
   * toolbar binding.
   */
  private ActivitySplitMapExoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView currentVideo,
      @NonNull ImageView exoFullscreenIcon, @NonNull ImageView handle, @NonNull ImageView ivNext,
      @NonNull ImageView ivPause, @NonNull ImageView ivSkip, @NonNull TextView latLongStemp,
      @NonNull ImageView llAddress, @NonNull LinearLayout llSubTitle,
      @NonNull LayoutToolbarNewBinding myTool, @NonNull TextView playedTime,
      @NonNull PlayerControlView playerControlView, @NonNull RelativeLayout primary,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBarCenter, @NonNull ProgressBar progressBarCenter1,
      @NonNull RelativeLayout relativeNoData, @NonNull TextView remainingTime,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlSeekbar,
      @NonNull RelativeLayout rlSeekbarrr, @NonNull RelativeLayout secondary,
      @NonNull SeekBar seekBar, @NonNull SplitView splitView,
      @NonNull StyledPlayerView styledPlayerView, @NonNull TextView timeStemp,
      @NonNull TextView tvData, @NonNull TextView tvMessage, @NonNull TextView tvText,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.container = container;
    this.currentVideo = currentVideo;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.handle = handle;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivSkip = ivSkip;
    this.latLongStemp = latLongStemp;
    this.llAddress = llAddress;
    this.llSubTitle = llSubTitle;
    this.myTool = myTool;
    this.playedTime = playedTime;
    this.playerControlView = playerControlView;
    this.primary = primary;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.progressBarCenter = progressBarCenter;
    this.progressBarCenter1 = progressBarCenter1;
    this.relativeNoData = relativeNoData;
    this.remainingTime = remainingTime;
    this.rlProgress = rlProgress;
    this.rlSeekbar = rlSeekbar;
    this.rlSeekbarrr = rlSeekbarrr;
    this.secondary = secondary;
    this.seekBar = seekBar;
    this.splitView = splitView;
    this.styledPlayerView = styledPlayerView;
    this.timeStemp = timeStemp;
    this.tvData = tvData;
    this.tvMessage = tvMessage;
    this.tvText = tvText;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplitMapExoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created unattached and gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplitMapExoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested; the parent, if given, only supplies
    // LayoutParams, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_split_map_exo, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplitMapExoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the search, so a break leaves id naming the view that
    // was absent. Checks run in a fixed order, so when both seek_bar and tvData are missing the
    // message names seek_bar.
    missingId: {
      // Cast first: a root that is not a ConstraintLayout throws ClassCastException before any
      // child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.currentVideo;
      // findChildViewById searches the root's descendants and returns null if no view carries the
      // ID; a view of another class under the ID throws ClassCastException at the assignment.
      TextView currentVideo = ViewBindings.findChildViewById(rootView, id);
      if (currentVideo == null) {
        break missingId;
      }

      // Looks up exo_fullscreen_icon, an ID in this app's R class; the field name is its
      // camel-case form.
      id = R.id.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivSkip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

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

      id = R.id.llSubTitle;
      LinearLayout llSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.myTool;
      // Kept as a plain View because only its presence is checked here; its type is handled by the
      // nested binding below.
      View myTool = ViewBindings.findChildViewById(rootView, id);
      if (myTool == null) {
        break missingId;
      }
      // Binds the included layout through its own binding class, so the included toolbar's views
      // are checked by LayoutToolbarNewBinding.bind rather than here.
      LayoutToolbarNewBinding binding_myTool = LayoutToolbarNewBinding.bind(myTool);

      id = R.id.playedTime;
      TextView playedTime = ViewBindings.findChildViewById(rootView, id);
      if (playedTime == null) {
        break missingId;
      }

      id = R.id.playerControlView;
      PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.primary;
      RelativeLayout primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      // progress_bar and progressBar, below, are distinct IDs, bound to progressBar and
      // progressBar1 respectively.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This progressBar ID feeds the progressBar1 field; the progressBar field was filled from
      // progress_bar above.
      id = R.id.progressBar;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBarCenter;
      ProgressBar progressBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCenter == null) {
        break missingId;
      }

      id = R.id.progressBarCenter1;
      ProgressBar progressBarCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCenter1 == null) {
        break missingId;
      }

      id = R.id.relativeNoData;
      RelativeLayout relativeNoData = ViewBindings.findChildViewById(rootView, id);
      if (relativeNoData == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlSeekbar;
      RelativeLayout rlSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekbar == null) {
        break missingId;
      }

      id = R.id.rlSeekbarrr;
      RelativeLayout rlSeekbarrr = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekbarrr == null) {
        break missingId;
      }

      id = R.id.secondary;
      RelativeLayout secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.split_view;
      // The lookup for the split_view ID yields the SplitView field, checked like every other
      // child.
      SplitView splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.styledPlayerView;
      StyledPlayerView styledPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (styledPlayerView == null) {
        break missingId;
      }

      id = R.id.timeStemp;
      TextView timeStemp = ViewBindings.findChildViewById(rootView, id);
      if (timeStemp == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view; the toolbar is passed as binding_myTool,
      // the nested binding, not the raw view.
      return new ActivitySplitMapExoBinding((ConstraintLayout) rootView, container, currentVideo,
          exoFullscreenIcon, handle, ivNext, ivPause, ivSkip, latLongStemp, llAddress, llSubTitle,
          binding_myTool, playedTime, playerControlView, primary, progressBar, progressBar1,
          progressBarCenter, progressBarCenter1, relativeNoData, remainingTime, rlProgress,
          rlSeekbar, rlSeekbarrr, secondary, seekBar, splitView, styledPlayerView, timeStemp,
          tvData, tvMessage, tvText, videoLayout);
    }
    // The message gives the full resource name, for example "com.dornevo.bodycam:id/seek_bar"
    // when the seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never handle a partly
    // bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
