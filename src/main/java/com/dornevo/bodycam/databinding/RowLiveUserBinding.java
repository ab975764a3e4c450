/*
 * Abstract data-binding base for the row_live_user layout, holding its five child views as final
 * fields. The static factories pass the layout id, the optional parent and a binding component to
 * ViewDataBinding, which inflates or binds the view and returns a concrete subclass. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornevo.bodycam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowLiveUserBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the five views
   * arrive already resolved from the mapped bindings array.
   */
  protected RowLiveUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView ivTick, CircleImageView ivUser, TextView tvEmail,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivTick = ivTick;
    this.ivUser = ivUser;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @NonNull
  public static RowLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is @NonNull in this overload, but the four-argument overload it calls accepts a null
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.row_live_user, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static RowLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_live_user and turns the result into a RowLiveUserBinding;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<RowLiveUserBinding>inflateInternal(inflater, R.layout.row_live_user, root, attachToRoot, component);
  }

  @NonNull
  public static RowLiveUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.row_live_user, null, false, component)
   */
  @Deprecated
  @NonNull
  public static RowLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLiveUserBinding>inflateInternal(inflater, R.layout.row_live_user, null, false, component);
  }

  public static RowLiveUserBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from the row_live_user layout for the cast
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RowLiveUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view as row_live_user and casts the result to this type.
    return (RowLiveUserBinding)bind(component, view, R.layout.row_live_user);
  }
}
