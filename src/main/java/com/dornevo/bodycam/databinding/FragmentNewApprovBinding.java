/*
 * Declares the data-binding base for the fragment_new_approv layout, which exposes its
 * RecyclerView as a field. Each inflate and bind overload ends in a ViewDataBinding call with this
 * layout ID and returns the result as this type. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;

public abstract class FragmentNewApprovBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected, so only subclasses build it; _localFieldCount goes to ViewDataBinding as the count
   * of observable fields to track, and the subclass must already have found recyclerView.
   */
  protected FragmentNewApprovBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNewApprovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewApprovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so whether the root is attached follows
    // the caller's flag; the layout ID fixes which layout is inflated.
    return ViewDataBinding.<FragmentNewApprovBinding>inflateInternal(inflater, R.layout.fragment_new_approv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewApprovBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewApprovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, attachToRoot is false and the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentNewApprovBinding>inflateInternal(inflater, R.layout.fragment_new_approv, null, false, component);
  }

  @NonNull
  public static FragmentNewApprovBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewApprovBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for fragment_new_approv, the layout ID
    // passed here.
    return (FragmentNewApprovBinding)bind(component, view, R.layout.fragment_new_approv);
  }
}
