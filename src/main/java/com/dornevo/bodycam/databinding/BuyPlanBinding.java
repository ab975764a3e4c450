/*
 * Provides the static entry points for getting this binding. The inflate overloads inflate
 * R.layout.buy_plan through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * already inflated from that layout. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(), looked up on each call.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;

/**
 * Data binding for buy_plan: the back arrow and the list of plans on offer.
 */
public abstract class BuyPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views arrive already found and cast by the subclass; the base constructor runs first,
   * then each field is set once and never reassigned.
   */
  protected BuyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged to the four-argument overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuyPlanBinding>inflateInternal(inflater, R.layout.buy_plan, root, attachToRoot, component);
  }

  @NonNull
  public static BuyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is inflated on its own, gets no layout params from a
    // container, and is attached nowhere.
    return ViewDataBinding.<BuyPlanBinding>inflateInternal(inflater, R.layout.buy_plan, null, false, component);
  }

  @NonNull
  public static BuyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (BuyPlanBinding)bind(component, view, R.layout.buy_plan);
  }
}
