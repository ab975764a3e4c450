/*
 * Holds typed references to the views of the activity_billing_info layout: name, email, address,
 * city, state, zip and country inputs, latitude and longitude labels, a flag image and two
 * buttons. inflate creates the view tree detached, optionally adds it to a parent, and passes its
 * root to bind. bind resolves each ID in turn and either returns a fully populated object or
 * throws naming the first ID it could not find. Every field is final and set once, so a binding
 * reflects a single inflation.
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

import com.google.android.material.textfield.TextInputEditText;
import com.dornevo.bodycam.R;

public final class ActivityBillingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etZip;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView longitudeText;

  /**
   * This is the same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout mainActivityContainer;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final TextInputEditText tvAddress;

  @NonNull
  public final TextInputEditText tvEmail;

  @NonNull
  public final TextInputEditText tvFirstName;

  @NonNull
  public final TextInputEditText tvLastName;

  @NonNull
  public final AppCompatButton useLcationBtn;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ActivityBillingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etCountry, @NonNull TextInputEditText etState,
      @NonNull TextInputEditText etZip, @NonNull ImageView flagImage,
      @NonNull TextView latitudeText, @NonNull TextView longitudeText,
      @NonNull RelativeLayout mainActivityContainer, @NonNull AppCompatButton nextBtn,
      @NonNull TextInputEditText tvAddress, @NonNull TextInputEditText tvEmail,
      @NonNull TextInputEditText tvFirstName, @NonNull TextInputEditText tvLastName,
      @NonNull AppCompatButton useLcationBtn) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etState = etState;
    this.etZip = etZip;
    this.flagImage = flagImage;
    this.latitudeText = latitudeText;
    this.longitudeText = longitudeText;
    this.mainActivityContainer = mainActivityContainer;
    this.nextBtn = nextBtn;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.useLcationBtn = useLcationBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build LayoutParams for the
    // root, so the root's layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from the parent. Attaching the root is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_billing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a set order, so when several views are missing only the first in that order,
   * starting with bottom, is named in the exception. findChildViewById returns null rather than
   * throwing for an absent ID, and that null is what drives each break.
   */
  @NonNull
  public static ActivityBillingInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_state;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_zip;
      TextInputEditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.latitude_text;
      TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.longitude_text;
      TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, so this step cannot break out. A root
      // of another type fails here with ClassCastException.
      RelativeLayout mainActivityContainer = (RelativeLayout) rootView;

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextInputEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextInputEditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextInputEditText tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextInputEditText tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.useLcationBtn;
      AppCompatButton useLcationBtn = ViewBindings.findChildViewById(rootView, id);
      if (useLcationBtn == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside mainActivityContainer, so both fields
      // refer to the same RelativeLayout.
      return new ActivityBillingInfoBinding((RelativeLayout) rootView, bottom, etCity, etCountry,
          etState, etZip, flagImage, latitudeText, longitudeText, mainActivityContainer, nextBtn,
          tvAddress, tvEmail, tvFirstName, tvLastName, useLcationBtn);
    }
    // Reached only through a break, with id still holding the ID of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
