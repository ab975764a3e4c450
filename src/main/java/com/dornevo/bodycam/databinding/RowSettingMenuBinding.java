/*
 * Binds the row_setting_menu layout, exposing its ConstraintLayout root twice, as the root and as
 * constraintRow, plus one required heading TextView. inflate creates the row detached, adds it to
 * a parent if asked, then calls bind. bind casts the root first and then needs only the heading
 * lookup to succeed.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class RowSettingMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRow;

  @NonNull
  public final TextView tvHeading;

  private RowSettingMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRow, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.constraintRow = constraintRow;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent-derived LayoutParams are applied to the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams only; the attach is done below when asked.
    View root = inflater.inflate(R.layout.row_setting_menu, parent, false);
    // Throws NullPointerException if asked to attach with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    ConstraintLayout constraintRow = (ConstraintLayout) rootView;

    int id;
    // Only tvHeading is searched, so it is the only id this error path can report.
    missingId: {
      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // constraintRow and rootView are the same object, and the cast before the block already
      // failed with ClassCastException if the root was not a ConstraintLayout.
      return new RowSettingMenuBinding((ConstraintLayout) rootView, constraintRow, tvHeading);
    }
    // If tvHeading is absent, the message ends with its resource name, id/tvHeading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
