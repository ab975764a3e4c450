/*
 * Binds the row_welcome_videos layout, exposing two ImageViews and a player view under a
 * ConstraintLayout root. inflate creates the row detached, attaches it to the parent only on
 * request, then calls bind. bind finds the three children in order and throws with the resource
 * name of the first one that is absent.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class RowWelcomeVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private RowWelcomeVideosBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView imageViewItem, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.imageViewItem = imageViewItem;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWelcomeVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWelcomeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; adding the row is done explicitly below.
    View root = inflater.inflate(R.layout.row_welcome_videos, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWelcomeVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break carries the id of the first missing child to the
    // message below.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.imageViewItem;
      ImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      // The view found under youtube_view must be a YouTubePlayerView, or this assignment throws
      // ClassCastException.
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a ConstraintLayout.
      return new RowWelcomeVideosBinding((ConstraintLayout) rootView, btnPlay, imageViewItem,
          youtubeView);
    }
    // The message ends with the missing resource name, for example id/btnPlay if the play button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
