/*
 * Holds typed references to the views of R.layout.player_sheet, whose root is a ConstraintLayout:
 * one ImageView, three ImageButtons, a LinearLayout, three TextViews and a SeekBar. inflate
 * creates the tree and passes its root to bind. bind looks up the nine children by id, stops at
 * the first missing one, and otherwise passes them with the root to the private constructor. The
 * root is stored twice, as rootView for getRoot and as the public playerSheet field, so both refer
 * to the same view.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class PlayerSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as ImageButton, as are imageView4 and playerPlayBtn; imageView is the only plain
   * ImageView.
   */
  @NonNull
  public final ImageButton imageView3;

  @NonNull
  public final ImageButton imageView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView playerFilename;

  @NonNull
  public final TextView playerHeaderName;

  @NonNull
  public final TextView playerHeaderTitle;

  @NonNull
  public final ImageButton playerPlayBtn;

  @NonNull
  public final SeekBar playerSeekbar;

  /**
   * The same object as rootView. bind takes it from the root rather than from a child lookup, so
   * it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout playerSheet;

  private PlayerSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageButton imageView3, @NonNull ImageButton imageView4,
      @NonNull LinearLayout linearLayout, @NonNull TextView playerFilename,
      @NonNull TextView playerHeaderName, @NonNull TextView playerHeaderTitle,
      @NonNull ImageButton playerPlayBtn, @NonNull SeekBar playerSeekbar,
      @NonNull ConstraintLayout playerSheet) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.playerFilename = playerFilename;
    this.playerHeaderName = playerHeaderName;
    this.playerHeaderTitle = playerHeaderTitle;
    this.playerPlayBtn = playerPlayBtn;
    this.playerSeekbar = playerSeekbar;
    this.playerSheet = playerSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so adding getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own ConstraintLayout. Attaching is done by
    // hand below, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.player_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error below can name the missing one.
    int id;
    // Nine child lookups run in declaration order, and the first null leaves id at that view and
    // jumps to the exception.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageButton imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageButton imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.player_filename;
      TextView playerFilename = ViewBindings.findChildViewById(rootView, id);
      if (playerFilename == null) {
        break missingId;
      }

      id = R.id.player_header_name;
      TextView playerHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderName == null) {
        break missingId;
      }

      id = R.id.player_header_title;
      TextView playerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderTitle == null) {
        break missingId;
      }

      id = R.id.player_play_btn;
      ImageButton playerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayBtn == null) {
        break missingId;
      }

      id = R.id.player_seekbar;
      SeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because this is rootView itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout playerSheet = (ConstraintLayout) rootView;

      // rootView is cast again for the first argument, so the rootView and playerSheet fields hold
      // the same reference.
      return new PlayerSheetBinding((ConstraintLayout) rootView, imageView, imageView3, imageView4,
          linearLayout, playerFilename, playerHeaderName, playerHeaderTitle, playerPlayBtn,
          playerSeekbar, playerSheet);
    }
    // Example: if player_seekbar is absent, the first eight lookups succeed, id is
    // R.id.player_seekbar, and the message ends in id/player_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
