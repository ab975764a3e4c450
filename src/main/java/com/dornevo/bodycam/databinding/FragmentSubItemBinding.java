/*
 * Binds the subscription item layout and gives typed access to its plan name and price texts, two
 * RecyclerView lists, a FontTextView check, several LinearLayout sections and a SubsLinearLayout.
 * Inflating builds the layout and passes the root to bind. bind resolves twenty-four children by
 * ID, in the order the fields are declared, and only then builds the binding through the private
 * constructor. The first missing child stops bind with an exception naming it, so a returned
 * binding has every field set.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.plan.SubsLinearLayout;

import info.androidhive.fontawesome.FontTextView;

public final class FragmentSubItemBinding implements ViewBinding {
  /**
   * rootView is the LinearLayout that getRoot returns. It is a different view from the public root
   * field below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorStrip;

  @NonNull
  public final LinearLayout create;

  @NonNull
  public final TextView full;

  @NonNull
  public final FontTextView gmdiCheck;

  @NonNull
  public final LinearLayout imageoneCopy;

  @NonNull
  public final LinearLayout imagetwoCopy;

  @NonNull
  public final LinearLayout join;

  @NonNull
  public final LinearLayout llPick;

  @NonNull
  public final TextView monthlyplan;

  @NonNull
  public final TextView priceHeaderText;

  @NonNull
  public final TextView priceM;

  @NonNull
  public final TextView priceY;

  @NonNull
  public final TextView pricef;

  /**
   * Both lists are only found here. This class sets no adapter or layout manager on them, so
   * callers must attach those before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewEnterPrise;

  @NonNull
  public final RecyclerView recyclerViewProfessional;

  /**
   * The child found by R.id.root, typed as SubsLinearLayout. getRoot does not return it, so code
   * that needs this layout must use this field.
   */
  @NonNull
  public final SubsLinearLayout root;

  @NonNull
  public final RelativeLayout setImgRl;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subscriptionAttrs;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvURSubscribe;

  @NonNull
  public final LinearLayout watch;

  @NonNull
  public final TextView yearlyplan;

  /**
   * Private, so only bind creates instances. The parameter order must match the arguments in bind:
   * twelve parameters are TextView and seven are LinearLayout, so a swapped pair would still
   * compile but fill the wrong field.
   */
  private FragmentSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colorStrip, @NonNull LinearLayout create, @NonNull TextView full,
      @NonNull FontTextView gmdiCheck, @NonNull LinearLayout imageoneCopy,
      @NonNull LinearLayout imagetwoCopy, @NonNull LinearLayout join, @NonNull LinearLayout llPick,
      @NonNull TextView monthlyplan, @NonNull TextView priceHeaderText, @NonNull TextView priceM,
      @NonNull TextView priceY, @NonNull TextView pricef,
      @NonNull RecyclerView recyclerViewEnterPrise,
      @NonNull RecyclerView recyclerViewProfessional, @NonNull SubsLinearLayout root,
      @NonNull RelativeLayout setImgRl, @NonNull TextView subText, @NonNull TextView subTitle,
      @NonNull TextView subscriptionAttrs, @NonNull TextView tvPlanName,
      @NonNull TextView tvURSubscribe, @NonNull LinearLayout watch, @NonNull TextView yearlyplan) {
    this.rootView = rootView;
    this.colorStrip = colorStrip;
    this.create = create;
    this.full = full;
    this.gmdiCheck = gmdiCheck;
    this.imageoneCopy = imageoneCopy;
    this.imagetwoCopy = imagetwoCopy;
    this.join = join;
    this.llPick = llPick;
    this.monthlyplan = monthlyplan;
    this.priceHeaderText = priceHeaderText;
    this.priceM = priceM;
    this.priceY = priceY;
    this.pricef = pricef;
    this.recyclerViewEnterPrise = recyclerViewEnterPrise;
    this.recyclerViewProfessional = recyclerViewProfessional;
    this.root = root;
    this.setImgRl = setImgRl;
    this.subText = subText;
    this.subTitle = subTitle;
    this.subscriptionAttrs = subscriptionAttrs;
    this.tvPlanName = tvPlanName;
    this.tvURSubscribe = tvURSubscribe;
    this.watch = watch;
    this.yearlyplan = yearlyplan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated layout root, not the root field. Inflating with attach false
    // lets a given parent supply layout params and leaves attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_sub_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSubItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id still set to that view's ID. For
    // example, if tvPlanName is absent, the block exits with id equal to R.id.tvPlanName, and
    // tvURSubscribe, watch and yearlyplan are never looked up.
    missingId: {
      id = R.id.color_strip;
      LinearLayout colorStrip = ViewBindings.findChildViewById(rootView, id);
      if (colorStrip == null) {
        break missingId;
      }

      id = R.id.create;
      LinearLayout create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.full;
      TextView full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.gmdi_check;
      FontTextView gmdiCheck = ViewBindings.findChildViewById(rootView, id);
      if (gmdiCheck == null) {
        break missingId;
      }

      id = R.id.imageoneCopy;
      LinearLayout imageoneCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageoneCopy == null) {
        break missingId;
      }

      id = R.id.imagetwoCopy;
      LinearLayout imagetwoCopy = ViewBindings.findChildViewById(rootView, id);
      if (imagetwoCopy == null) {
        break missingId;
      }

      id = R.id.join;
      LinearLayout join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.llPick;
      LinearLayout llPick = ViewBindings.findChildViewById(rootView, id);
      if (llPick == null) {
        break missingId;
      }

      id = R.id.monthlyplan;
      TextView monthlyplan = ViewBindings.findChildViewById(rootView, id);
      if (monthlyplan == null) {
        break missingId;
      }

      id = R.id.price_header_text;
      TextView priceHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (priceHeaderText == null) {
        break missingId;
      }

      id = R.id.priceM;
      TextView priceM = ViewBindings.findChildViewById(rootView, id);
      if (priceM == null) {
        break missingId;
      }

      id = R.id.priceY;
      TextView priceY = ViewBindings.findChildViewById(rootView, id);
      if (priceY == null) {
        break missingId;
      }

      id = R.id.pricef;
      TextView pricef = ViewBindings.findChildViewById(rootView, id);
      if (pricef == null) {
        break missingId;
      }

      id = R.id.recyclerViewEnterPrise;
      RecyclerView recyclerViewEnterPrise = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEnterPrise == null) {
        break missingId;
      }

      id = R.id.recyclerViewProfessional;
      RecyclerView recyclerViewProfessional = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfessional == null) {
        break missingId;
      }

      // This lookup is for the child with ID root, typed as SubsLinearLayout. Its result is stored
      // apart from rootView, which is the outer LinearLayout.
      id = R.id.root;
      SubsLinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.setImgRl;
      RelativeLayout setImgRl = ViewBindings.findChildViewById(rootView, id);
      if (setImgRl == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subscription_attrs;
      TextView subscriptionAttrs = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAttrs == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvURSubscribe;
      TextView tvURSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvURSubscribe == null) {
        break missingId;
      }

      id = R.id.watch;
      LinearLayout watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      id = R.id.yearlyplan;
      TextView yearlyplan = ViewBindings.findChildViewById(rootView, id);
      if (yearlyplan == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException here. rootView and the looked-up root are passed as separate arguments.
      return new FragmentSubItemBinding((LinearLayout) rootView, colorStrip, create, full,
          gmdiCheck, imageoneCopy, imagetwoCopy, join, llPick, monthlyplan, priceHeaderText, priceM,
          priceY, pricef, recyclerViewEnterPrise, recyclerViewProfessional, root, setImgRl, subText,
          subTitle, subscriptionAttrs, tvPlanName, tvURSubscribe, watch, yearlyplan);
    }
    // getResourceName yields the full resource name of the first missing ID, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
