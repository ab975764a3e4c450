/*
 * Binds overlay_call_layout: a RelativeLayout root, a CounterFab, a MovableFloatingActionButton
 * and a tvNumber text view. The root is exposed twice, as getRoot and as layout, while the other
 * three views are looked up beneath it. bind does those lookups and is called by both inflate
 * overloads. A binding exists only if all three lookups succeed.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andremion.counterfab.CounterFab;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.MovableFloatingActionButton;

public final class OverlayCallLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CounterFab fabHead;

  /**
   * variable for movable floating button
   */
  @NonNull
  public final MovableFloatingActionButton fabMovable;

  /**
   * A variable containing a RelativeLayout to be used with Data Binding
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvNumber;

  private OverlayCallLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CounterFab fabHead,
      @NonNull MovableFloatingActionButton fabMovable, @NonNull RelativeLayout layout,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.fabHead = fabHead;
    this.fabMovable = fabMovable;
    this.layout = layout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the overlay root rather than parent. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.overlay_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayCallLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabHead;
      CounterFab fabHead = ViewBindings.findChildViewById(rootView, id);
      if (fabHead == null) {
        break missingId;
      }

      id = R.id.fabMovable;
      MovableFloatingActionButton fabMovable = ViewBindings.findChildViewById(rootView, id);
      if (fabMovable == null) {
        break missingId;
      }

      // layout needs no lookup because it is the root. If the root is not a RelativeLayout, this
      // cast throws ClassCastException before tvNumber is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new OverlayCallLayoutBinding((RelativeLayout) rootView, fabHead, fabMovable, layout,
          tvNumber);
    }
    // id still holds the ID of the first lookup that returned null, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
