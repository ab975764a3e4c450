/*
 * Holds typed references to six views of layout_buy_mrore and offers the static entry points for
 * getting a binding. inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.layout_buy_mrore, and bind overloads go through ViewDataBinding.bind with the same id.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the views through the protected constructor.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornevo.bodycam.R;

/**
 * Data binding for layout_buy_mrore, one plan row: its name, the monthly and yearly choices and
 * the add button.
 */
public abstract class LayoutBuyMroreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView planYear;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMonthily;

  @NonNull
  public final RadioButton radioYearily;

  /**
   * radioMonthily and radioYearily are both RadioButtons, so a subclass passing them in swapped
   * order would still compile and leave each field on the other button. The parameter order here
   * is the contract.
   */
  protected LayoutBuyMroreBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnAdd,
      LinearLayout main, TextView planYear, RadioGroup radioGroup, RadioButton radioMonthily,
      RadioButton radioYearily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.main = main;
    this.planYear = planYear;
    this.radioGroup = radioGroup;
    this.radioMonthily = radioMonthily;
    this.radioYearily = radioYearily;
  }

  @NonNull
  public static LayoutBuyMroreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBuyMroreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept the component as a plain Object and pass it on as is.
    return ViewDataBinding.<LayoutBuyMroreBinding>inflateInternal(inflater, R.layout.layout_buy_mrore, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBuyMroreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBuyMroreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the root on its own: it gets no container's layout params
    // and is not attached.
    return ViewDataBinding.<LayoutBuyMroreBinding>inflateInternal(inflater, R.layout.layout_buy_mrore, null, false, component);
  }

  @NonNull
  public static LayoutBuyMroreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBuyMroreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_buy_mrore inflation.
    return (LayoutBuyMroreBinding)bind(component, view, R.layout.layout_buy_mrore);
  }
}
