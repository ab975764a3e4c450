/*
 * Declares the data-binding holder for the activity_welcome layout: twenty-two final view
 * references, which a subclass constructor supplies. The static inflate and bind methods do not
 * build the object themselves. They hand the layout id to ViewDataBinding, which returns the
 * concrete binding for that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one, so
 * every path ends in inflateInternal or ViewDataBinding.bind.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornevo.bodycam.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSignUpSignIn;

  @NonNull
  public final CardView cardViewAudio;

  @NonNull
  public final CardView cardViewHeader;

  @NonNull
  public final CardView cardViewLive;

  @NonNull
  public final CardView cardViewTutorial;

  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final ConstraintLayout constraintAudio;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ConstraintLayout constraintLive;

  @NonNull
  public final ConstraintLayout constraintVideo;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final LinearLayout llAudioIcons;

  @NonNull
  public final LinearLayout llLiveIcons;

  @NonNull
  public final LinearLayout llVideoIcons;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ViewPager2 photosViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeatureTittle;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvWelCome;

  /**
   * Only subclasses can call this. They must pass the views in exactly this parameter order, and
   * the component, root and count of observed local fields go to the base class.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSignUpSignIn, CardView cardViewAudio, CardView cardViewHeader,
      CardView cardViewLive, CardView cardViewTutorial, CardView cardViewVideo,
      ConstraintLayout constraintAudio, ConstraintLayout constraintHeader,
      ConstraintLayout constraintLive, ConstraintLayout constraintVideo, ImageView ivHomeIcon,
      LinearLayout llAudioIcons, LinearLayout llLiveIcons, LinearLayout llVideoIcons,
      Toolbar mainToolbar, ViewPager2 photosViewpager, TabLayout tabLayout, TextView tvDesc,
      TextView tvFeatureTittle, TextView tvHi, TextView tvTutorial, TextView tvWelCome) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once from its matching argument. The @NonNull markers are not checked
    // at runtime, so the subclass must supply every view.
    this.btnSignUpSignIn = btnSignUpSignIn;
    this.cardViewAudio = cardViewAudio;
    this.cardViewHeader = cardViewHeader;
    this.cardViewLive = cardViewLive;
    this.cardViewTutorial = cardViewTutorial;
    this.cardViewVideo = cardViewVideo;
    this.constraintAudio = constraintAudio;
    this.constraintHeader = constraintHeader;
    this.constraintLive = constraintLive;
    this.constraintVideo = constraintVideo;
    this.ivHomeIcon = ivHomeIcon;
    this.llAudioIcons = llAudioIcons;
    this.llLiveIcons = llLiveIcons;
    this.llVideoIcons = llVideoIcons;
    this.mainToolbar = mainToolbar;
    this.photosViewpager = photosViewpager;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvFeatureTittle = tvFeatureTittle;
    this.tvHi = tvHi;
    this.tvTutorial = tvTutorial;
    this.tvWelCome = tvWelCome;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component DataBindingUtil holds at the time of the call, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_welcome into root, attaching it when attachToRoot is true,
    // and returns the binding created for the inflated view.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is returned detached, with no parent layout params.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this view and layout id. The cast assumes the
    // result belongs to activity_welcome.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
