/*
 * Binds loading_view: a LinearLayout root that is also exposed as progressContainer, plus a
 * loading_text TextView found beneath it. Both inflate overloads route through bind, which throws
 * if the text view is absent. A returned binding therefore has all three references set, two of
 * them to the same view.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  /**
   * A variable containing a LinearLayout to be used with Data Binding
   */
  @NonNull
  public final LinearLayout progressContainer;

  private LoadingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingText,
      @NonNull LinearLayout progressContainer) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, is what bind receives. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Only loading_text is looked up, since progressContainer is the root and needs no search. So
    // loading_text is the only ID the exception can name.
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // This is the same object as rootView; a root of another type throws ClassCastException
      // here.
      LinearLayout progressContainer = (LinearLayout) rootView;

      return new LoadingViewBinding((LinearLayout) rootView, loadingText, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
