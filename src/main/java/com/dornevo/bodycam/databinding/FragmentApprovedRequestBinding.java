/*
 * Holds typed references to the views of fragment_approved_request and provides the static inflate
 * and bind entry points. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_approved_request, and every bind overload ends in ViewDataBinding.bind with
 * the same layout id. Overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(). The class is abstract: a subclass supplies the views,
 * already found and cast, through the protected constructor.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornevo.bodycam.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data binding for fragment_approved_request: the member list under its swipe-refresh, the empty
 * state, the progress indicator and the add button.
 */
public abstract class FragmentApprovedRequestBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addMember;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final ProgressBar pregreess;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDes;

  /**
   * The views must be passed in this parameter order. Their types all differ, so a mix-up among
   * them fails to compile rather than silently swapping fields. _localFieldCount goes straight to
   * ViewDataBinding and tells it how many observed fields to track.
   */
  protected FragmentApprovedRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton addMember,
      LinearLayout nodata, ProgressBar pregreess, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMember = addMember;
    this.nodata = nodata;
    this.pregreess = pregreess;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvDes = tvDes;
  }

  @NonNull
  public static FragmentApprovedRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call and passed to the deprecated overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApprovedRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApprovedRequestBinding>inflateInternal(inflater, R.layout.fragment_approved_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApprovedRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApprovedRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return ViewDataBinding.<FragmentApprovedRequestBinding>inflateInternal(inflater, R.layout.fragment_approved_request, null, false, component);
  }

  @NonNull
  public static FragmentApprovedRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApprovedRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_approved_request inflation.
    return (FragmentApprovedRequestBinding)bind(component, view, R.layout.fragment_approved_request);
  }
}
