/*
 * Binds the row_live_viewer layout, exposing a CircleImageView, a TextView and two plain Views
 * under a ConstraintLayout root. inflate creates the row detached, adds it to the parent when
 * asked, then calls bind. bind looks up the four children in order and throws at the first one it
 * cannot find.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowLiveViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  private RowLiveViewerBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivUser,
      @NonNull TextView tvShare, @NonNull View viewEnd, @NonNull View viewStart) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvShare = tvShare;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLiveViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row has no parent-generated LayoutParams until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLiveViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; it is never attached during inflation.
    View root = inflater.inflate(R.layout.row_live_viewer, parent, false);
    // A null parent combined with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLiveViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before looking up, so a break leaves the id of the first missing child for
    // the message.
    missingId: {
      id = R.id.ivUser;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      // viewEnd and viewStart are typed as plain View, so any view class with these ids satisfies
      // the lookup.
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Reached only after all four children were found; the root must be a ConstraintLayout or
      // the cast throws.
      return new RowLiveViewerBinding((ConstraintLayout) rootView, ivUser, tvShare, viewEnd,
          viewStart);
    }
    // The message names the missing id, for example ending in id/viewStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
