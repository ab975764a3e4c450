/*
 * Wraps the bottom_image_activity layout, whose only required child is the ImageView ivBotttom
 * under a RelativeLayout root. inflate creates the layout and then calls bind, which finds that
 * child by id or throws.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class BottomImageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBotttom;

  private BottomImageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBotttom) {
    this.rootView = rootView;
    this.ivBotttom = ivBotttom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_image_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomImageActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // With a single check, a failure always reports ivBotttom.
    missingId: {
      id = R.id.ivBotttom;
      ImageView ivBotttom = ViewBindings.findChildViewById(rootView, id);
      if (ivBotttom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new BottomImageActivityBinding((RelativeLayout) rootView, ivBotttom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
