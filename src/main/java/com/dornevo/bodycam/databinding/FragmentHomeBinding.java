/*
 * Binds the views of the fragment_home layout to typed final fields, so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by resource ID and passes all 38 of them, with the root, to the
 * private constructor. When a lookup returns null, bind stops and throws a NullPointerException
 * naming that ID, so no instance can exist with an unfilled field. getRoot returns the root under
 * which the fields were found.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornevo.bodycam.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is final and every field is final and set once by the private constructor, so the
 * bound views of an instance never change.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExpireData;

  @NonNull
  public final AppCompatButton btnSignUpSignIn;

  @NonNull
  public final CardView cardViewAudio;

  @NonNull
  public final CardView cardViewHeader;

  @NonNull
  public final CardView cardViewLive;

  @NonNull
  public final CardView cardViewSubscribe;

  @NonNull
  public final CardView cardViewTutorial;

  @NonNull
  public final CardView cardViewUserInfo;

  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final ConstraintLayout constraintAudio;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ConstraintLayout constraintInfo;

  @NonNull
  public final ConstraintLayout constraintLive;

  @NonNull
  public final ConstraintLayout constraintSubscribe;

  @NonNull
  public final ConstraintLayout constraintVideo;

  @NonNull
  public final TextView currentplantxt;

  /**
   * A Guideline is a ConstraintLayout positioning helper and draws nothing, but it is bound like
   * any other view, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView imageview5;

  @NonNull
  public final ImageView imgg;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final ImageView ivLiveList;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final LinearLayout llAudioIcons;

  @NonNull
  public final LinearLayout llLiveIcons;

  @NonNull
  public final LinearLayout llVideoIcons;

  /**
   * Layout IDs written in snake case, such as main_toolbar, photos_viewpager and tab_layout, are
   * held in camel-case fields; each lookup still uses the layout's own ID.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewPager2 photosViewpager;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeatureTittle;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvWelCome;

  @NonNull
  public final TextView txturlInfo;

  /**
   * Private, so only bind creates instances, and only after it has checked every view for null;
   * the root comes first and the other parameters follow the order of the field declarations.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnExpireData,
      @NonNull AppCompatButton btnSignUpSignIn, @NonNull CardView cardViewAudio,
      @NonNull CardView cardViewHeader, @NonNull CardView cardViewLive,
      @NonNull CardView cardViewSubscribe, @NonNull CardView cardViewTutorial,
      @NonNull CardView cardViewUserInfo, @NonNull CardView cardViewVideo,
      @NonNull ConstraintLayout constraintAudio, @NonNull ConstraintLayout constraintHeader,
      @NonNull ConstraintLayout constraintInfo, @NonNull ConstraintLayout constraintLive,
      @NonNull ConstraintLayout constraintSubscribe, @NonNull ConstraintLayout constraintVideo,
      @NonNull TextView currentplantxt, @NonNull Guideline guideline,
      @NonNull CircleImageView imageview5, @NonNull ImageView imgg, @NonNull ImageView ivAd,
      @NonNull ImageView ivHomeIcon, @NonNull ImageView ivLiveList,
      @NonNull ImageView ivNotification, @NonNull LinearLayout llAudioIcons,
      @NonNull LinearLayout llLiveIcons, @NonNull LinearLayout llVideoIcons,
      @NonNull Toolbar mainToolbar, @NonNull TextView name, @NonNull ViewPager2 photosViewpager,
      @NonNull RelativeLayout profileLayout, @NonNull TabLayout tabLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvFeatureTittle, @NonNull TextView tvHi, @NonNull TextView tvSubscribe,
      @NonNull TextView tvTutorial, @NonNull TextView tvWelCome, @NonNull TextView txturlInfo) {
    this.rootView = rootView;
    this.btnExpireData = btnExpireData;
    this.btnSignUpSignIn = btnSignUpSignIn;
    this.cardViewAudio = cardViewAudio;
    this.cardViewHeader = cardViewHeader;
    this.cardViewLive = cardViewLive;
    this.cardViewSubscribe = cardViewSubscribe;
    this.cardViewTutorial = cardViewTutorial;
    this.cardViewUserInfo = cardViewUserInfo;
    this.cardViewVideo = cardViewVideo;
    this.constraintAudio = constraintAudio;
    this.constraintHeader = constraintHeader;
    this.constraintInfo = constraintInfo;
    this.constraintLive = constraintLive;
    this.constraintSubscribe = constraintSubscribe;
    this.constraintVideo = constraintVideo;
    this.currentplantxt = currentplantxt;
    this.guideline = guideline;
    this.imageview5 = imageview5;
    this.imgg = imgg;
    this.ivAd = ivAd;
    this.ivHomeIcon = ivHomeIcon;
    this.ivLiveList = ivLiveList;
    this.ivNotification = ivNotification;
    this.llAudioIcons = llAudioIcons;
    this.llLiveIcons = llLiveIcons;
    this.llVideoIcons = llVideoIcons;
    this.mainToolbar = mainToolbar;
    this.name = name;
    this.photosViewpager = photosViewpager;
    this.profileLayout = profileLayout;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvFeatureTittle = tvFeatureTittle;
    this.tvHi = tvHi;
    this.tvSubscribe = tvSubscribe;
    this.tvTutorial = tvTutorial;
    this.tvWelCome = tvWelCome;
    this.txturlInfo = txturlInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is typed as ConstraintLayout, narrower than the View that the ViewBinding interface
    // declares; bind makes the cast that allows this, once.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, even when attachToParent is true; the parent is
    // still passed so the inflater can build layout parameters for the root from it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater, because an attaching inflate would
      // return the parent instead of the layout's own root. Passing attachToParent true with a
      // null parent fails at this call with a NullPointerException.
      parent.addView(root);
    }
    // Attaching first does not change what is found, because every lookup searches only under
    // root.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.btnExpireData;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. Its result is assigned straight to the declared type, so a view of another class
      // under the same ID fails with ClassCastException rather than null.
      TextView btnExpireData = ViewBindings.findChildViewById(rootView, id);
      if (btnExpireData == null) {
        break missingId;
      }

      id = R.id.btnSignUpSignIn;
      AppCompatButton btnSignUpSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpSignIn == null) {
        break missingId;
      }

      id = R.id.cardViewAudio;
      CardView cardViewAudio = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAudio == null) {
        break missingId;
      }

      id = R.id.cardViewHeader;
      CardView cardViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeader == null) {
        break missingId;
      }

      id = R.id.cardViewLive;
      CardView cardViewLive = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLive == null) {
        break missingId;
      }

      id = R.id.cardViewSubscribe;
      CardView cardViewSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSubscribe == null) {
        break missingId;
      }

      id = R.id.cardViewTutorial;
      CardView cardViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTutorial == null) {
        break missingId;
      }

      id = R.id.cardViewUserInfo;
      CardView cardViewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserInfo == null) {
        break missingId;
      }

      id = R.id.cardViewVideo;
      CardView cardViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideo == null) {
        break missingId;
      }

      id = R.id.constraintAudio;
      ConstraintLayout constraintAudio = ViewBindings.findChildViewById(rootView, id);
      if (constraintAudio == null) {
        break missingId;
      }

      id = R.id.constraintHeader;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.constraintInfo;
      ConstraintLayout constraintInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfo == null) {
        break missingId;
      }

      id = R.id.constraintLive;
      ConstraintLayout constraintLive = ViewBindings.findChildViewById(rootView, id);
      if (constraintLive == null) {
        break missingId;
      }

      id = R.id.constraintSubscribe;
      ConstraintLayout constraintSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubscribe == null) {
        break missingId;
      }

      id = R.id.constraintVideo;
      ConstraintLayout constraintVideo = ViewBindings.findChildViewById(rootView, id);
      if (constraintVideo == null) {
        break missingId;
      }

      id = R.id.currentplantxt;
      TextView currentplantxt = ViewBindings.findChildViewById(rootView, id);
      if (currentplantxt == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageview5;
      // imageview5 uses the de.hdodenhof CircleImageView type, so the layout must declare that
      // class for this assignment to succeed.
      CircleImageView imageview5 = ViewBindings.findChildViewById(rootView, id);
      if (imageview5 == null) {
        break missingId;
      }

      id = R.id.imgg;
      ImageView imgg = ViewBindings.findChildViewById(rootView, id);
      if (imgg == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivHomeIcon;
      ImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon == null) {
        break missingId;
      }

      id = R.id.ivLiveList;
      ImageView ivLiveList = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveList == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.llAudioIcons;
      LinearLayout llAudioIcons = ViewBindings.findChildViewById(rootView, id);
      if (llAudioIcons == null) {
        break missingId;
      }

      id = R.id.llLiveIcons;
      LinearLayout llLiveIcons = ViewBindings.findChildViewById(rootView, id);
      if (llLiveIcons == null) {
        break missingId;
      }

      id = R.id.llVideoIcons;
      LinearLayout llVideoIcons = ViewBindings.findChildViewById(rootView, id);
      if (llVideoIcons == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photos_viewpager;
      ViewPager2 photosViewpager = ViewBindings.findChildViewById(rootView, id);
      if (photosViewpager == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFeatureTittle;
      TextView tvFeatureTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTittle == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.tvWelCome;
      TextView tvWelCome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelCome == null) {
        break missingId;
      }

      id = R.id.txturlInfo;
      TextView txturlInfo = ViewBindings.findChildViewById(rootView, id);
      if (txturlInfo == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast of rootView to ConstraintLayout
      // happens here, after all the children, so a wrong root type shows up only at this point.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnExpireData, btnSignUpSignIn,
          cardViewAudio, cardViewHeader, cardViewLive, cardViewSubscribe, cardViewTutorial,
          cardViewUserInfo, cardViewVideo, constraintAudio, constraintHeader, constraintInfo,
          constraintLive, constraintSubscribe, constraintVideo, currentplantxt, guideline,
          imageview5, imgg, ivAd, ivHomeIcon, ivLiveList, ivNotification, llAudioIcons, llLiveIcons,
          llVideoIcons, mainToolbar, name, photosViewpager, profileLayout, tabLayout, tvDesc,
          tvFeatureTittle, tvHi, tvSubscribe, tvTutorial, tvWelCome, txturlInfo);
    }
    // Resources.getResourceName turns the numeric ID into its full name, in the form
    // package:type/entry, to make the message readable; an ID the resources don't know would make
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it, and a layout that
    // lacks a required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
