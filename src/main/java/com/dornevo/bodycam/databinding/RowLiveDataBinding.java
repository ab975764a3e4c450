/*
 * Binds the row_live_data layout, whose root is a ConstraintLayout, and exposes its six required
 * child views as final fields. inflate always creates the row detached, adds it to the parent only
 * if asked, then calls bind. bind looks up each child in turn and stops at the first one that is
 * absent, throwing with that view's resource name.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowLiveDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView livetxt;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final TextView tvSharedBy;

  @NonNull
  public final TextView tvTime;

  private RowLiveDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLiveIcon,
      @NonNull CircleImageView ivUserImage, @NonNull TextView livetxt,
      @NonNull LinearLayout llLive, @NonNull TextView tvSharedBy, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLiveIcon = ivLiveIcon;
    this.ivUserImage = ivUserImage;
    this.livetxt = livetxt;
    this.llLive = llLive;
    this.tvSharedBy = tvSharedBy;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams until the row is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies LayoutParams; the add below is
    // what attaches.
    View root = inflater.inflate(R.layout.row_live_data, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLiveDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so leaving the block by break leaves id
    // pointing at the missing view.
    missingId: {
      id = R.id.ivLiveIcon;
      ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.livetxt;
      TextView livetxt = ViewBindings.findChildViewById(rootView, id);
      if (livetxt == null) {
        break missingId;
      }

      id = R.id.llLive;
      // llLive is a child found by id here, not the root; a view with this id that is not a
      // LinearLayout fails at this assignment with ClassCastException.
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.tvSharedBy;
      TextView tvSharedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedBy == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found; a root of
      // another type throws ClassCastException here.
      return new RowLiveDataBinding((ConstraintLayout) rootView, ivLiveIcon, ivUserImage, livetxt,
          llLive, tvSharedBy, tvTime);
    }
    // Converts the failing id to its resource name, for example ending in id/tvTime if tvTime was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
