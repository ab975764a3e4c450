/*
 * Binds the row_live_data_horizontal layout and keeps its six required children and its
 * ConstraintLayout root. inflate creates the row detached and adds it to a parent only when asked,
 * then hands it to bind. bind resolves each child id in turn, and the first miss leaves the
 * labeled block and throws with that id's resource name.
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

public final class RowLiveDataHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView livetxt;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final TextView tvShare;

  private RowLiveDataHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGif,
      @NonNull ImageView ivLiveIcon, @NonNull CircleImageView ivUser, @NonNull TextView livetxt,
      @NonNull LinearLayout llLive, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.ivLiveIcon = ivLiveIcon;
    this.ivUser = ivUser;
    this.livetxt = livetxt;
    this.llLive = llLive;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLiveDataHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the row is inflated without parent LayoutParams and without
    // being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLiveDataHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.row_live_data_horizontal, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLiveDataHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on a break it names the first child that could not
    // be found; the children after it are not searched.
    missingId: {
      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivLiveIcon;
      ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.ivUser;
      // The view with this id is assigned to a CircleImageView; any other view type fails at this
      // line with ClassCastException.
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.livetxt;
      TextView livetxt = ViewBindings.findChildViewById(rootView, id);
      if (livetxt == null) {
        break missingId;
      }

      id = R.id.llLive;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new RowLiveDataHorizontalBinding((ConstraintLayout) rootView, ivGif, ivLiveIcon,
          ivUser, livetxt, llLive, tvShare);
    }
    // The message carries the resource name of the missing id, for example ending in id/ivGif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
