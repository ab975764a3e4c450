/*
 * Wraps the activity_one_video_record layout, rooted in a CoordinatorLayout, and exposes eight of
 * its descendants as typed final fields. Callers get an instance from inflate, which builds the
 * tree and passes its root to bind, or from bind directly on an already inflated view. bind finds
 * each child by id in declaration order and throws a NullPointerException naming the first id it
 * cannot find, so every field of a returned instance is set. The root is reachable only through
 * getRoot; no second field refers to it.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;
import com.visualizer.amplitude.AudioRecordView;

public final class ActivityOneVideoRecordBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given view to CoordinatorLayout to
   * fill it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final AppCompatButton btnTurnOn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintTurnLocation;

  @NonNull
  public final ImageButton recordBtn;

  @NonNull
  public final Chronometer recordTimer;

  @NonNull
  public final TextView tvMsgTop;

  @NonNull
  public final TextView tvMyText;

  /**
   * Private, so instances only come out of bind after all eight lookups have succeeded.
   */
  private ActivityOneVideoRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AudioRecordView audioRecordView, @NonNull AppCompatButton btnTurnOn,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintTurnLocation,
      @NonNull ImageButton recordBtn, @NonNull Chronometer recordTimer, @NonNull TextView tvMsgTop,
      @NonNull TextView tvMyText) {
    this.rootView = rootView;
    this.audioRecordView = audioRecordView;
    this.btnTurnOn = btnTurnOn;
    this.cardView = cardView;
    this.constraintTurnLocation = constraintTurnLocation;
    this.recordBtn = recordBtn;
    this.recordTimer = recordTimer;
    this.tvMsgTop = tvMsgTop;
    this.tvMyText = tvMyText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached; the caller places
    // it, as with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the inflater returns the layout root rather than the parent, which is
    // what bind must search; attaching is done separately.
    View root = inflater.inflate(R.layout.activity_one_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneVideoRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id first so a break leaves id naming the failing view; a layout
      // missing both cardView and tvMyText reports cardView, the earlier check.
      id = R.id.audioRecordView;
      AudioRecordView audioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordView == null) {
        break missingId;
      }

      id = R.id.btnTurnOn;
      AppCompatButton btnTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintTurnLocation;
      ConstraintLayout constraintTurnLocation = ViewBindings.findChildViewById(rootView, id);
      if (constraintTurnLocation == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageButton recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_timer;
      Chronometer recordTimer = ViewBindings.findChildViewById(rootView, id);
      if (recordTimer == null) {
        break missingId;
      }

      id = R.id.tvMsgTop;
      TextView tvMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTop == null) {
        break missingId;
      }

      id = R.id.tvMyText;
      TextView tvMyText = ViewBindings.findChildViewById(rootView, id);
      if (tvMyText == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a CoordinatorLayout
      // throws ClassCastException only if every child was found; otherwise the missing-view error
      // comes first.
      return new ActivityOneVideoRecordBinding((CoordinatorLayout) rootView, audioRecordView,
          btnTurnOn, cardView, constraintTurnLocation, recordBtn, recordTimer, tvMsgTop, tvMyText);
    }
    // Resolves the numeric id to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
