/*
 * Holds typed references to the views of the record screen layout: the record button, timer,
 * filename label, toolbar, back icon and visualizer. Either inflate overload builds the layout and
 * passes its root to bind. bind finds every required child by ID and only then builds the binding.
 * A missing child stops bind with an exception naming that ID, so a returned binding always holds
 * all six views.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gauravk.audiovisualizer.visualizer.BlastVisualizer;
import com.dornevo.bodycam.R;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final BlastVisualizer blast;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ImageButton recordBtn;

  @NonNull
  public final TextView recordFilename;

  @NonNull
  public final Chronometer recordTimer;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull BlastVisualizer blast, @NonNull Toolbar mainToolbar,
      @NonNull ImageButton recordBtn, @NonNull TextView recordFilename,
      @NonNull Chronometer recordTimer) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.blast = blast;
    this.mainToolbar = mainToolbar;
    this.recordBtn = recordBtn;
    this.recordFilename = recordFilename;
    this.recordTimer = recordTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without parent layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent only
    // supplies layout params. Attaching is done below, and only when asked, so with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's ID,
    // so the code after the block knows which view was missing. Finding all six returns from
    // inside the block and skips the throw.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.blast;
      BlastVisualizer blast = ViewBindings.findChildViewById(rootView, id);
      if (blast == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageButton recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_filename;
      TextView recordFilename = ViewBindings.findChildViewById(rootView, id);
      if (recordFilename == null) {
        break missingId;
      }

      id = R.id.record_timer;
      Chronometer recordTimer = ViewBindings.findChildViewById(rootView, id);
      if (recordTimer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails here with
      // a ClassCastException.
      return new FragmentRecordBinding((RelativeLayout) rootView, backIv, blast, mainToolbar,
          recordBtn, recordFilename, recordTimer);
    }
    // getResourceName turns the numeric ID into its full resource name, giving a readable message
    // for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
