/*
 * Binds one card of a model list. It inflates model_list_item and finds seven views under its
 * CardView root: a download progress bar, its text, a ConstraintLayout Group, an indicator image,
 * and language, name and size texts. Both inflate overloads end in bind, which looks the views up
 * in a fixed order. bind either returns a binding with all seven set or throws naming the first ID
 * it could not find. The fields are final, so one binding keeps the same views for its whole life,
 * and callers change visibility, text or progress through them.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ModelListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar modelDownloadProgressBar;

  /**
   * A ConstraintLayout Group is itself a view with an ID, so bind finds it like the others.
   * Changing its visibility changes that of the views it references.
   */
  @NonNull
  public final Group modelDownloadProgressGroup;

  @NonNull
  public final TextView modelDownloadProgressText;

  @NonNull
  public final ImageView modelIndicator;

  @NonNull
  public final TextView modelLangText;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView modelSize;

  private ModelListItemBinding(@NonNull CardView rootView,
      @NonNull ProgressBar modelDownloadProgressBar, @NonNull Group modelDownloadProgressGroup,
      @NonNull TextView modelDownloadProgressText, @NonNull ImageView modelIndicator,
      @NonNull TextView modelLangText, @NonNull TextView modelName, @NonNull TextView modelSize) {
    this.rootView = rootView;
    this.modelDownloadProgressBar = modelDownloadProgressBar;
    this.modelDownloadProgressGroup = modelDownloadProgressGroup;
    this.modelDownloadProgressText = modelDownloadProgressText;
    this.modelIndicator = modelIndicator;
    this.modelLangText = modelLangText;
    this.modelName = modelName;
    this.modelSize = modelSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives the card and not parent. It is
    // added to parent afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.model_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the constructor takes its arguments, and the block exits at the
    // first null. For example, if model_indicator and model_size are both missing, the message
    // names model_indicator and model_size is never looked up.
    missingId: {
      id = R.id.model_download_progress_bar;
      ProgressBar modelDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (modelDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.model_download_progress_group;
      Group modelDownloadProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (modelDownloadProgressGroup == null) {
        break missingId;
      }

      id = R.id.model_download_progress_text;
      TextView modelDownloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (modelDownloadProgressText == null) {
        break missingId;
      }

      id = R.id.model_indicator;
      ImageView modelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (modelIndicator == null) {
        break missingId;
      }

      id = R.id.model_lang_text;
      TextView modelLangText = ViewBindings.findChildViewById(rootView, id);
      if (modelLangText == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.model_size;
      TextView modelSize = ViewBindings.findChildViewById(rootView, id);
      if (modelSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new ModelListItemBinding((CardView) rootView, modelDownloadProgressBar,
          modelDownloadProgressGroup, modelDownloadProgressText, modelIndicator, modelLangText,
          modelName, modelSize);
    }
    // getResourceName converts the int ID to its full package:type/entry name, giving a message
    // such as one ending in id/model_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
