/*
 * Declares the abstract data-binding type for R.layout.popup_upgrade, which exposes two
 * AppCompatButtons, two ImageViews, a ProgressBar and two TextViews as final fields. The inflate
 * overloads pass this layout id to ViewDataBinding.inflateInternal, and bind passes it to
 * ViewDataBinding.bind. Either way, the returned binding is cast to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so every call ends in one of the
 * deprecated component-taking variants.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornevo.bodycam.R;

public abstract class PopupUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubscrption;

  @NonNull
  public final AppCompatButton btnTryActive;

  @NonNull
  public final ImageView ivGIf;

  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView txtMessage;

  /**
   * Views arrive already resolved and cast by the subclass. Parameter order decides which field
   * each one fills, and _localFieldCount is the number of observed fields ViewDataBinding tracks.
   */
  protected PopupUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubscrption, AppCompatButton btnTryActive, ImageView ivGIf,
      ImageView ivclose, ProgressBar progressBar, TextView titleTextView, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscrption = btnSubscrption;
    this.btnTryActive = btnTryActive;
    this.ivGIf = ivGIf;
    this.ivclose = ivclose;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static PopupUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<PopupUpgradeBinding>inflateInternal(inflater, R.layout.popup_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static PopupUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the caller must add the view to a hierarchy.
    return ViewDataBinding.<PopupUpgradeBinding>inflateInternal(inflater, R.layout.popup_upgrade, null, false, component);
  }

  public static PopupUpgradeBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can match view to this layout's binding, then casts
    // the result.
    return (PopupUpgradeBinding)bind(component, view, R.layout.popup_upgrade);
  }
}
