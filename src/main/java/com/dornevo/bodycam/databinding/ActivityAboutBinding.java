/*
 * Gives typed, non-null access to the views of R.layout.activity_about. Either inflate variant
 * inflates that layout and passes the root to bind, which looks up each required child id in a
 * fixed order inside a labeled block. The first missing child breaks out of the block and is
 * reported by resource name in a NullPointerException, so a constructed binding always has every
 * field filled. The container field is the root view itself, and the myTool child is wrapped in
 * its own nested LayoutToolbarBinding.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final LinearLayout adForProLinear;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final AppCompatButton buttonTwo;

  /**
   * The same object as rootView, because bind assigns it from a cast of the root rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView currentplantxt;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout imagetwoCopy;

  @NonNull
  public final LinearLayout layOut;

  @NonNull
  public final LinearLayout llLogoBottom;

  /**
   * A nested binding over the included toolbar view, not the raw view.
   */
  @NonNull
  public final LayoutToolbarBinding myTool;

  @NonNull
  public final TextView openSourceLic;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsConditiontv;

  @NonNull
  public final TextView versiontxt;

  @NonNull
  public final RelativeLayout website;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutTv,
      @NonNull LinearLayout adForProLinear, @NonNull Button btnDeleteAccount,
      @NonNull AppCompatButton buttonTwo, @NonNull ConstraintLayout container,
      @NonNull TextView currentplantxt, @NonNull ImageView imageTwo,
      @NonNull LinearLayout imagetwoCopy, @NonNull LinearLayout layOut,
      @NonNull LinearLayout llLogoBottom, @NonNull LayoutToolbarBinding myTool,
      @NonNull TextView openSourceLic, @NonNull TextView privacyPolicy,
      @NonNull TextView termsConditiontv, @NonNull TextView versiontxt,
      @NonNull RelativeLayout website) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.adForProLinear = adForProLinear;
    this.btnDeleteAccount = btnDeleteAccount;
    this.buttonTwo = buttonTwo;
    this.container = container;
    this.currentplantxt = currentplantxt;
    this.imageTwo = imageTwo;
    this.imagetwoCopy = imagetwoCopy;
    this.layOut = layOut;
    this.llLogoBottom = llLogoBottom;
    this.myTool = myTool;
    this.openSourceLic = openSourceLic;
    this.privacyPolicy = privacyPolicy;
    this.termsConditiontv = termsConditiontv;
    this.versiontxt = versiontxt;
    this.website = website;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout parameters are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is asked for, the root is added by hand
    // after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block is left either by returning a complete binding or by a break, after which
    // id names the first view that was not found; for example, with aboutTv and adForProLinear
    // present and btnDeleteAccount absent, the message names btnDeleteAccount and nothing later is
    // checked.
    missingId: {
      id = R.id.aboutTv;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.adForProLinear;
      LinearLayout adForProLinear = ViewBindings.findChildViewById(rootView, id);
      if (adForProLinear == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      AppCompatButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      // There is no lookup for container because it is the root, and this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.currentplantxt;
      TextView currentplantxt = ViewBindings.findChildViewById(rootView, id);
      if (currentplantxt == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imagetwoCopy;
      LinearLayout imagetwoCopy = ViewBindings.findChildViewById(rootView, id);
      if (imagetwoCopy == null) {
        break missingId;
      }

      id = R.id.layOut;
      LinearLayout layOut = ViewBindings.findChildViewById(rootView, id);
      if (layOut == null) {
        break missingId;
      }

      id = R.id.llLogoBottom;
      LinearLayout llLogoBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLogoBottom == null) {
        break missingId;
      }

      id = R.id.myTool;
      View myTool = ViewBindings.findChildViewById(rootView, id);
      if (myTool == null) {
        break missingId;
      }
      // The found view is handed to LayoutToolbarBinding.bind, so its inner views are reached
      // through myTool rather than through fields of this class.
      LayoutToolbarBinding binding_myTool = LayoutToolbarBinding.bind(myTool);

      id = R.id.openSourceLic;
      TextView openSourceLic = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLic == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.termsConditiontv;
      TextView termsConditiontv = ViewBindings.findChildViewById(rootView, id);
      if (termsConditiontv == null) {
        break missingId;
      }

      id = R.id.versiontxt;
      TextView versiontxt = ViewBindings.findChildViewById(rootView, id);
      if (versiontxt == null) {
        break missingId;
      }

      id = R.id.website;
      RelativeLayout website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and container end up as the
      // same object.
      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutTv, adForProLinear,
          btnDeleteAccount, buttonTwo, container, currentplantxt, imageTwo, imagetwoCopy, layOut,
          llLogoBottom, binding_myTool, openSourceLic, privacyPolicy, termsConditiontv, versiontxt,
          website);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
