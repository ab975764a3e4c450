/*
 * Holds typed references to six views of R.layout.player_activity: a RelativeLayout, two
 * ImageViews, two TextViews and a SeekBar, all under a RelativeLayout root. Both inflate overloads
 * route through bind. bind resolves each id in the order the fields are declared and throws at the
 * first one it cannot find. Otherwise the private constructor stores the views in final fields, so
 * the binding stays tied to one view tree.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class PlayerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final TextView playedTime;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final SeekBar seekBar;

  private PlayerActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageView exoFullscreenIcon, @NonNull ImageView ivPause,
      @NonNull TextView playedTime, @NonNull TextView remainingTime, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.ivPause = ivPause;
    this.playedTime = playedTime;
    this.remainingTime = remainingTime;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
    // addView below then attaches it when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error below can name the missing one.
    int id;
    // The six lookups run in declaration order, and the first null breaks out with id naming that
    // view. For example, if both bottom and seek_bar were absent, only bottom would be reported,
    // because checking stops at the first failure.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.playedTime;
      TextView playedTime = ViewBindings.findChildViewById(rootView, id);
      if (playedTime == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The tree's root, not a child, is stored as rootView, and it must be a RelativeLayout for
      // this cast to succeed.
      return new PlayerActivityBinding((RelativeLayout) rootView, bottom, exoFullscreenIcon,
          ivPause, playedTime, remainingTime, seekBar);
    }
    // Converts the failing int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
