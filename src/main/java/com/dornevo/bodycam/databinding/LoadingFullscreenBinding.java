/*
 * Binds loading_fullscreen, whose RelativeLayout root is also the only exposed view, so
 * loadingView and getRoot return the same object. No child lookup happens. bind therefore fails
 * only for a null view or a root of another type.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornevo.bodycam.R;

public final class LoadingFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A variable containing a RelativeLayout to be used with Data Binding
   */
  @NonNull
  public final RelativeLayout loadingView;

  private LoadingFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root itself; the root is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFullscreenBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null views could be
    // built. A null argument instead throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as loadingView, so no ID lookup is made.
    RelativeLayout loadingView = (RelativeLayout) rootView;

    return new LoadingFullscreenBinding((RelativeLayout) rootView, loadingView);
  }
}
