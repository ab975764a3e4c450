/*
 * Gives typed access to the views of the row layout project_list_recycler. Each view is held in a
 * final field, so callers do not have to look views up again. Both inflate overloads create the
 * row detached, add it to the parent only when asked, and then pass it to bind. bind looks up
 * every required child by id and throws if one is missing, so a binding that is returned never
 * holds a null view. The mainItem field and the root are the same LinearLayout.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornevo.bodycam.R;

public final class ProjectListRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressToTv;

  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final TextView lengthTv;

  /**
   * Holds the same object as rootView, because bind casts the root to fill this field instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout mainItem;

  @NonNull
  public final CardView oneee;

  @NonNull
  public final FloatingActionButton playFab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FloatingActionButton shareFab;

  @NonNull
  public final FloatingActionButton shareProjectFab;

  @NonNull
  public final TextView timeDate;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewone;

  private ProjectListRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView addressToTv,
      @NonNull ImageView circleImageView, @NonNull ImageView ivCloud, @NonNull TextView lengthTv,
      @NonNull LinearLayout mainItem, @NonNull CardView oneee,
      @NonNull FloatingActionButton playFab, @NonNull ProgressBar progressBar,
      @NonNull FloatingActionButton shareFab, @NonNull FloatingActionButton shareProjectFab,
      @NonNull TextView timeDate, @NonNull TextView titleTv, @NonNull View viewone) {
    this.rootView = rootView;
    this.addressToTv = addressToTv;
    this.circleImageView = circleImageView;
    this.ivCloud = ivCloud;
    this.lengthTv = lengthTv;
    this.mainItem = mainItem;
    this.oneee = oneee;
    this.playFab = playFab;
    this.progressBar = progressBar;
    this.shareFab = shareFab;
    this.shareProjectFab = shareProjectFab;
    this.timeDate = timeDate;
    this.titleTv = titleTv;
    this.viewone = viewone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout of the row, the view to place in a container or hand to a
    // list holder.
    return rootView;
  }

  @NonNull
  public static ProjectListRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes get no parent to build
    // LayoutParams from, so the row starts with no layout params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so LayoutParams come from the parent while
    // the add is left to the explicit step below.
    View root = inflater.inflate(R.layout.project_list_recycler, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, its id is stored in id. A break therefore leaves the block with id
    // naming the view that was not found. Lookups run in a fixed order, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.addressToTv;
      // findChildViewById returns null when no descendant of rootView has this id, and that null
      // is what sends control to the error path.
      TextView addressToTv = ViewBindings.findChildViewById(rootView, id);
      if (addressToTv == null) {
        break missingId;
      }

      id = R.id.circle_imageView;
      ImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.ivCloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.lengthTv;
      TextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      // No lookup and no null check are done here, because the root itself is used; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout mainItem = (LinearLayout) rootView;

      id = R.id.oneee;
      CardView oneee = ViewBindings.findChildViewById(rootView, id);
      if (oneee == null) {
        break missingId;
      }

      id = R.id.playFab;
      FloatingActionButton playFab = ViewBindings.findChildViewById(rootView, id);
      if (playFab == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareFab;
      FloatingActionButton shareFab = ViewBindings.findChildViewById(rootView, id);
      if (shareFab == null) {
        break missingId;
      }

      id = R.id.shareProjectFab;
      FloatingActionButton shareProjectFab = ViewBindings.findChildViewById(rootView, id);
      if (shareProjectFab == null) {
        break missingId;
      }

      id = R.id.timeDate;
      TextView timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewone;
      View viewone = ViewBindings.findChildViewById(rootView, id);
      if (viewone == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their view; the same root fills both the
      // rootView and mainItem slots.
      return new ProjectListRecyclerBinding((LinearLayout) rootView, addressToTv, circleImageView,
          ivCloud, lengthTv, mainItem, oneee, playFab, progressBar, shareFab, shareProjectFab,
          timeDate, titleTv, viewone);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // ivCloud gives a message ending in id/ivCloud.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
