/*
 * Binds notification_recycler, a row with a LinearLayout root that holds date, time, msgtype and
 * willstop text views plus imageview1. bind finds each child by ID in field order and throws on
 * the first absent one. Every public field of a returned binding is therefore non-null. The
 * inflate overloads only create the view and pass it to bind.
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

public final class NotificationRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView msgtype;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView willstop;

  private NotificationRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView imageview1, @NonNull TextView msgtype, @NonNull TextView time,
      @NonNull TextView willstop) {
    this.rootView = rootView;
    this.date = date;
    this.imageview1 = imageview1;
    this.msgtype = msgtype;
    this.time = time;
    this.willstop = willstop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching inside inflate would return parent instead of
    // the row root that bind needs. parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.notification_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break carries the missing ID out of the block.
    // If date exists but imageview1 does not, the exception names imageview1, and msgtype, time
    // and willstop are not checked.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.msgtype;
      TextView msgtype = ViewBindings.findChildViewById(rootView, id);
      if (msgtype == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.willstop;
      TextView willstop = ViewBindings.findChildViewById(rootView, id);
      if (willstop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NotificationRecyclerBinding((LinearLayout) rootView, date, imageview1, msgtype,
          time, willstop);
    }
    // Reached only through a break; getResourceName turns the int ID held in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
