/*
 * Binds the intro layout built from R.layout.activity_intro, which holds two buttons, an image and
 * a text view, into public final fields. Both inflate overloads reach bind. bind either returns a
 * complete binding or throws a NullPointerException naming the first child id it could not find.
 * The root must be a RelativeLayout.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * The view getRoot returns, identical to the one passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameFull;

  private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnSkip, @NonNull ImageView img, @NonNull TextView nameFull) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.img = img;
    this.nameFull = nameFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching, then adds the root itself when
   * asked. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if btnNext is present but btnSkip is not, id equals R.id.btnSkip at the break,
    // img and nameFull are not looked up, and the message names btnSkip.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nameFull;
      TextView nameFull = ViewBindings.findChildViewById(rootView, id);
      if (nameFull == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityIntroBinding((RelativeLayout) rootView, btnNext, btnSkip, img, nameFull);
    }
    // getResourceName throws Resources.NotFoundException if the recorded id has no resource, so
    // the message never carries a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
