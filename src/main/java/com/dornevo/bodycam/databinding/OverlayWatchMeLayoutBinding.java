/*
 * Binds overlay_watch_me_layout, a RelativeLayout root holding one MovableFloatingActionButton.
 * The root is exposed both through getRoot and through rlWatchMeLayout, so those two return the
 * same view. Both inflate overloads pass the new view to bind. bind fails if fabMovable cannot be
 * found beneath the root or if the root is not a RelativeLayout.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.MovableFloatingActionButton;

public final class OverlayWatchMeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A variable containing a MovableFloatingActionButton to be used with Data Binding
   */
  @NonNull
  public final MovableFloatingActionButton fabMovable;

  /**
   * variable for root layout
   */
  @NonNull
  public final RelativeLayout rlWatchMeLayout;

  private OverlayWatchMeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MovableFloatingActionButton fabMovable, @NonNull RelativeLayout rlWatchMeLayout) {
    this.rootView = rootView;
    this.fabMovable = fabMovable;
    this.rlWatchMeLayout = rlWatchMeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayWatchMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayWatchMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so that bind is handed the layout root rather than parent. A true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay_watch_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayWatchMeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // fabMovable is the only lookup, so fabMovable is the only ID the exception can name.
    missingId: {
      id = R.id.fabMovable;
      MovableFloatingActionButton fabMovable = ViewBindings.findChildViewById(rootView, id);
      if (fabMovable == null) {
        break missingId;
      }

      // rlWatchMeLayout and getRoot refer to the same view. A root of another type throws
      // ClassCastException here, before any binding is built.
      RelativeLayout rlWatchMeLayout = (RelativeLayout) rootView;

      return new OverlayWatchMeLayoutBinding((RelativeLayout) rootView, fabMovable,
          rlWatchMeLayout);
    }
    // Reached only when fabMovable is absent; the ID is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
