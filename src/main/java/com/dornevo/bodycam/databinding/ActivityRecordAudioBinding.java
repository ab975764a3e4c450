/*
 * Binds the activity_record_audio layout to typed fields: a CoordinatorLayout root plus eight
 * required children, including an AudioRecordView, a Chronometer and two TextViews. Both inflate
 * paths build the layout and then call bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first missing id. getRoot
 * returns the root so the caller can install the whole tree.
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

public final class ActivityRecordAudioBinding implements ViewBinding {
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
  public final TextView tvVTTText;

  /**
   * Takes only views that bind has already confirmed non-null; keeping it private means no binding
   * can exist with a missing child.
   */
  private ActivityRecordAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AudioRecordView audioRecordView, @NonNull AppCompatButton btnTurnOn,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintTurnLocation,
      @NonNull ImageButton recordBtn, @NonNull Chronometer recordTimer, @NonNull TextView tvMsgTop,
      @NonNull TextView tvVTTText) {
    this.rootView = rootView;
    this.audioRecordView = audioRecordView;
    this.btnTurnOn = btnTurnOn;
    this.cardView = cardView;
    this.constraintTurnLocation = constraintTurnLocation;
    this.recordBtn = recordBtn;
    this.recordTimer = recordTimer;
    this.tvMsgTop = tvMsgTop;
    this.tvVTTText = tvVTTText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.activity_record_audio, parent, false);
    // parent must be non-null on this path; it is attached only after bind's input is settled.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // If record_btn is absent, the exception names record_btn and the timer and text views after
    // it are never searched.
    missingId: {
      id = R.id.audioRecordView;
      // The lookup is typed by the local variable, so the view with this id is expected to be an
      // AudioRecordView.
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

      id = R.id.tvVTTText;
      TextView tvVTTText = ViewBindings.findChildViewById(rootView, id);
      if (tvVTTText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the root is a
      // CoordinatorLayout.
      return new ActivityRecordAudioBinding((CoordinatorLayout) rootView, audioRecordView, btnTurnOn,
          cardView, constraintTurnLocation, recordBtn, recordTimer, tvMsgTop, tvVTTText);
    }
    // Builds the message from the resource entry name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
