/*
 * Declares the abstract data-binding type for R.layout.popup_congratulations, which exposes an
 * AppCompatButton, an ImageView and two TextViews as final fields. Every static factory passes
 * this layout id to ViewDataBinding. The inflate overloads call inflateInternal, bind calls
 * ViewDataBinding.bind, and the binding each returns is cast to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so every call ends in one of the
 * deprecated component-taking variants.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornevo.bodycam.R;

public abstract class PopupCongratulationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubscrption;

  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView txtMessage;

  /**
   * Receives views that the subclass has already resolved and cast. The order of the parameters,
   * not their names, decides which field each view lands in. _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected PopupCongratulationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubscrption, ImageView ivclose, TextView titleTextView,
      TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscrption = btnSubscrption;
    this.ivclose = ivclose;
    this.titleTextView = titleTextView;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static PopupCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component as the fourth argument, so callers share the same path as the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, adding the view to root when
    // attachToRoot is true.
    return ViewDataBinding.<PopupCongratulationsBinding>inflateInternal(inflater, R.layout.popup_congratulations, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the view comes back without a parent.
    return ViewDataBinding.<PopupCongratulationsBinding>inflateInternal(inflater, R.layout.popup_congratulations, null, false, component);
  }

  public static PopupCongratulationsBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCongratulationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding match view to this layout's binding before the result is
    // cast to this type.
    return (PopupCongratulationsBinding)bind(component, view, R.layout.popup_congratulations);
  }
}
