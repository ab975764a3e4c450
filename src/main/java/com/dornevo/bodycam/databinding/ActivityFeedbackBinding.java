/*
 * Binds an inflated feedback layout and holds its add, cross, cancel and send buttons, a
 * description field, an image view, a screenshot label and an included toolbar. bind looks up the
 * views by id in declaration order and throws on the first one that is absent. container is not
 * looked up at all, and myTool wraps the included toolbar view in its own binding. inflate creates
 * the tree, optionally attaches it to a parent, and always finishes through bind.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that container refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton add;

  @NonNull
  public final AppCompatButton cancel;

  /**
   * Always identical to rootView, so changing either one changes what the other shows.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton cross;

  @NonNull
  public final EditText desc;

  @NonNull
  public final ImageView imageview;

  /**
   * A nested binding for the included toolbar layout rather than a raw View.
   */
  @NonNull
  public final LayoutToolbarNewBinding myTool;

  @NonNull
  public final TextView screenshotTV;

  @NonNull
  public final AppCompatButton send;

  /**
   * Private; bind is the only caller, so container always arrives as the same reference as
   * rootView.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton add,
      @NonNull AppCompatButton cancel, @NonNull ConstraintLayout container,
      @NonNull ImageButton cross, @NonNull EditText desc, @NonNull ImageView imageview,
      @NonNull LayoutToolbarNewBinding myTool, @NonNull TextView screenshotTV,
      @NonNull AppCompatButton send) {
    this.rootView = rootView;
    this.add = add;
    this.cancel = cancel;
    this.container = container;
    this.cross = cross;
    this.desc = desc;
    this.imageview = imageview;
    this.myTool = myTool;
    this.screenshotTV = screenshotTV;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's root instead of the parent;
    // the manual addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, since it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the failure message can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.add;
      ImageButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Because container takes no lookup, it can never be the one reported missing; the cast just
      // above it runs before this lookup, so a wrong root type fails before any later missing view
      // is detected.
      id = R.id.cross;
      ImageButton cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.myTool;
      // Looked up as a plain View because it is the root of an included layout, which the next
      // line turns into a LayoutToolbarNewBinding.
      View myTool = ViewBindings.findChildViewById(rootView, id);
      if (myTool == null) {
        break missingId;
      }
      LayoutToolbarNewBinding binding_myTool = LayoutToolbarNewBinding.bind(myTool);

      id = R.id.screenshotTV;
      TextView screenshotTV = ViewBindings.findChildViewById(rootView, id);
      if (screenshotTV == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field, and both casts yield the same
      // object.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, add, cancel, container,
          cross, desc, imageview, binding_myTool, screenshotTV, send);
    }
    // Uses the id left by the failed lookup. For example, a missing desc field would give a
    // message ending in "id/desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
