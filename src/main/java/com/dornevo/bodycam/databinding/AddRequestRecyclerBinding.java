/*
 * Holds the five child views of an add_request_recycler layout together with its LinearLayout
 * root: the accept and reject images, the data and fullname texts, and the circular imageviewTwo.
 * Both inflate overloads end in bind, which can also wrap a view inflated elsewhere. bind resolves
 * each child by id and throws on the first one missing, so a holder never has a null view.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AddRequestRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView fullname;

  /**
   * The typed lookup in bind casts to CircleImageView on assignment. If the view under this id is
   * another class, bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageviewTwo;

  @NonNull
  public final ImageView reject;

  private AddRequestRecyclerBinding(@NonNull LinearLayout rootView, @NonNull ImageView accept,
      @NonNull TextView data, @NonNull TextView fullname, @NonNull CircleImageView imageviewTwo,
      @NonNull ImageView reject) {
    this.rootView = rootView;
    this.accept = accept;
    this.data = data;
    this.fullname = fullname;
    this.imageviewTwo = imageviewTwo;
    this.reject = reject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRequestRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRequestRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.add_request_recycler, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRequestRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Checked in the order accept, data, fullname, imageviewTwo, reject. The id of the first view
    // not found is what remains after the break.
    missingId: {
      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.imageviewTwo;
      CircleImageView imageviewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTwo == null) {
        break missingId;
      }

      id = R.id.reject;
      ImageView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new AddRequestRecyclerBinding((LinearLayout) rootView, accept, data, fullname,
          imageviewTwo, reject);
    }
    // Only reached through a break; converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
