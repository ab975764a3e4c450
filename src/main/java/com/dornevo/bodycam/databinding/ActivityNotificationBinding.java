/*
 * Wraps the activity_notification layout with typed references to its root and four child views,
 * including a RecyclerView. inflate builds the tree and passes its root to bind. bind looks up
 * each required child by id in a fixed order and throws a NullPointerException naming the first
 * one absent, so a returned binding never lacks a view. container is the root view itself, not a
 * separate child.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bottomLoader;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView notifiRecycler;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomLoader, @NonNull ConstraintLayout container,
      @NonNull LinearLayout loading, @NonNull LinearLayout nodata,
      @NonNull RecyclerView notifiRecycler) {
    this.rootView = rootView;
    this.bottomLoader = bottomLoader;
    this.container = container;
    this.loading = loading;
    this.nodata = nodata;
    this.notifiRecycler = notifiRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; the parent only supplies layout
    // params, and the view is added afterward when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If bottomLoader is absent, id already holds R.id.bottomLoader when the block breaks, so
      // the exception message names bottomLoader.
      id = R.id.bottomLoader;
      ProgressBar bottomLoader = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException; it is cast
      // rather than searched for because findChildViewById looks only below the root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.notifiRecycler;
      RecyclerView notifiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notifiRecycler == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((ConstraintLayout) rootView, bottomLoader, container,
          loading, nodata, notifiRecycler);
    }
    // Converts the failing numeric id to its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
