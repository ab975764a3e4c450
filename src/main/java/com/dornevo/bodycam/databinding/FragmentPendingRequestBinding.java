/*
 * Declares the data-binding base for the fragment_pending_request layout, which exposes four views
 * of different types as final fields. A subclass finds the views and passes them to the protected
 * constructor. The static inflate and bind overloads all go through ViewDataBinding with this
 * layout ID and return the result as this type. Where no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornevo.bodycam.R;

public abstract class FragmentPendingRequestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final RecyclerView notifiRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The views come in as parameters in alphabetical order, which differs from the slot order a
   * subclass uses, so callers must match each argument by its name, not its position.
   */
  protected FragmentPendingRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout nodata, RecyclerView notifiRecycler,
      ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodata = nodata;
    this.notifiRecycler = notifiRecycler;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No component is given, so the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingRequestBinding>inflateInternal(inflater, R.layout.fragment_pending_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, attachToRoot is false and the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentPendingRequestBinding>inflateInternal(inflater, R.layout.fragment_pending_request, null, false, component);
  }

  @NonNull
  public static FragmentPendingRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendingRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for fragment_pending_request, the layout
    // ID passed here.
    return (FragmentPendingRequestBinding)bind(component, view, R.layout.fragment_pending_request);
  }
}
