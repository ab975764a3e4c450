/*
 * Declares the data-binding holder for the bottomsheet_home layout: six final view references,
 * among them a CoordinatorLayout, a NestedScrollView and a RecyclerView, which a subclass
 * constructor fills. The static methods only add defaults. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and cast the result.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;

public abstract class BottomsheetHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTittle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only subclasses call this, passing the views in this parameter order. The component, root and
   * number of observed local fields go to the base class.
   */
  protected BottomsheetHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBottom, CoordinatorLayout coordinator,
      NestedScrollView nestedScrollView, RecyclerView recyclerView, TextView tvTittle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBottom = constraintBottom;
    this.coordinator = coordinator;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvTittle = tvTittle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static BottomsheetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component DataBindingUtil holds at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bottomsheet_home into root, attaching only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<BottomsheetHomeBinding>inflateInternal(inflater, R.layout.bottomsheet_home, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view comes back detached, with no parent layout params.
    return ViewDataBinding.<BottomsheetHomeBinding>inflateInternal(inflater, R.layout.bottomsheet_home, null, false, component);
  }

  public static BottomsheetHomeBinding bind(@NonNull View view) {
    // Not marked @NonNull, unlike the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this view and layout id belongs to
    // bottomsheet_home.
    return (BottomsheetHomeBinding)bind(component, view, R.layout.bottomsheet_home);
  }
}
