/*
 * Binds the activity_rtmp_split_map layout to typed fields, so callers reach its fourteen child
 * views without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind can also be called directly on a tree that already exists. It resolves every child
 * by ID and hands them all to the private constructor. The instance holds only final references,
 * so it keeps pointing at the tree it was bound to even if views are later swapped out. If any
 * child is absent, bind throws a NullPointerException naming the first missing ID, so a partly
 * filled binding is never returned.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.SplitView;

public final class ActivityRtmpSplitMapBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so the layout's
   * outermost element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView latLongStemp;

  @NonNull
  public final ImageView llAddress;

  @NonNull
  public final TextView playedTime;

  @NonNull
  public final RelativeLayout primary;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final RelativeLayout secondary;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed as the project's own SplitView. Like every other field it is required, so any layout
   * variant without split_view makes bind fail.
   */
  @NonNull
  public final SplitView splitView;

  /**
   * The binding only holds this player view reference; nothing here sets up, starts or releases a
   * player.
   */
  @NonNull
  public final StyledPlayerView styledPlayerView;

  @NonNull
  public final TextView timeStemp;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Private, so instances come only from bind, which has confirmed every argument is non-null
   * before it is stored.
   */
  private ActivityRtmpSplitMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exoFullscreenIcon, @NonNull ImageView handle, @NonNull TextView latLongStemp,
      @NonNull ImageView llAddress, @NonNull TextView playedTime, @NonNull RelativeLayout primary,
      @NonNull TextView remainingTime, @NonNull RelativeLayout secondary, @NonNull SeekBar seekBar,
      @NonNull SplitView splitView, @NonNull StyledPlayerView styledPlayerView,
      @NonNull TextView timeStemp, @NonNull TextView tvData, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.handle = handle;
    this.latLongStemp = latLongStemp;
    this.llAddress = llAddress;
    this.playedTime = playedTime;
    this.primary = primary;
    this.remainingTime = remainingTime;
    this.secondary = secondary;
    this.seekBar = seekBar;
    this.splitView = splitView;
    this.styledPlayerView = styledPlayerView;
    this.timeStemp = timeStemp;
    this.tvData = tvData;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given at construction; this is the view a caller places on
    // screen.
    return rootView;
  }

  @NonNull
  public static ActivityRtmpSplitMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to resolve against and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtmpSplitMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // by hand below, so the view given to bind is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_rtmp_split_map, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtmpSplitMapBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID before the lookup, so a break leaves id naming the view that was not
    // found. For example, if handle is absent, id equals R.id.handle, exoFullscreenIcon has
    // already been found, and the later twelve lookups never run.
    missingId: {
      id = R.id.exo_fullscreen_icon;
      // findChildViewById returns null when no view below rootView has the ID. The result is cast
      // to the local variable's type, so a view of another class under this ID throws
      // ClassCastException.
      ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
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

      id = R.id.playedTime;
      TextView playedTime = ViewBindings.findChildViewById(rootView, id);
      if (playedTime == null) {
        break missingId;
      }

      id = R.id.primary;
      RelativeLayout primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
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

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast of rootView happens here, after
      // the children have been checked.
      return new ActivityRtmpSplitMapBinding((LinearLayout) rootView, exoFullscreenIcon, handle,
          latLongStemp, llAddress, playedTime, primary, remainingTime, secondary, seekBar,
          splitView, styledPlayerView, timeStemp, tvData, videoLayout);
    }
    // getResourceName gives a full name in package:type/entry form, so a missing handle yields a
    // message ending in id/handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
