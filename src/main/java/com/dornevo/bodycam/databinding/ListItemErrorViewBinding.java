/*
 * Binds the error row of a list: inflates list_item_error_view and finds a retry button and an
 * error message text under its LinearLayout root. The inflate overloads hand the new view to bind,
 * which returns a binding only when both views are found. Callers can therefore use btnRetry and
 * txtErrorMessage without null checks.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ListItemErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final TextView txtErrorMessage;

  private ListItemErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout root may reach bind, so inflation never attaches; the root is added to
    // parent afterwards. A true attachToParent with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.list_item_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order, and id keeps the last one tried. If both views are
    // missing, only btn_retry is reported, because the block exits at the first null.
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      return new ListItemErrorViewBinding((LinearLayout) rootView, btnRetry, txtErrorMessage);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
