/*
 * Binds overlay_layout: a RelativeLayout root, exposed both as getRoot and as rlCallLayout, that
 * holds a FloatingCallLayout, an llIcon image and a tvNumber text. bind finds the three children
 * in that order and throws on the first one missing. Both inflate overloads only create the view
 * and delegate to bind.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.FloatingCallLayout;

public final class OverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingCallLayout layoutFloatingCall;

  @NonNull
  public final ImageView llIcon;

  /**
   * variable for root layout
   */
  @NonNull
  public final RelativeLayout rlCallLayout;

  @NonNull
  public final TextView tvNumber;

  private OverlayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingCallLayout layoutFloatingCall, @NonNull ImageView llIcon,
      @NonNull RelativeLayout rlCallLayout, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.layoutFloatingCall = layoutFloatingCall;
    this.llIcon = llIcon;
    this.rlCallLayout = rlCallLayout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the overlay root, not parent. It is added to
    // parent afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id so that a failure can be reported. If
    // layoutFloatingCall is found but llIcon is not, the message names llIcon and tvNumber is
    // never looked up.
    missingId: {
      id = R.id.layoutFloatingCall;
      FloatingCallLayout layoutFloatingCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatingCall == null) {
        break missingId;
      }

      id = R.id.llIcon;
      ImageView llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      // rlCallLayout is the root itself, so the cast replaces a lookup. It throws
      // ClassCastException for a root of another type.
      RelativeLayout rlCallLayout = (RelativeLayout) rootView;

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new OverlayLayoutBinding((RelativeLayout) rootView, layoutFloatingCall, llIcon,
          rlCallLayout, tvNumber);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
