/*
 * Gives typed access to the RecyclerView of fragment_nanos_home. inflate builds the tree from the
 * layout, and bind wraps a tree already inflated from it. Both go through ViewDataBinding, which
 * creates the concrete subclass that passes the view to the constructor, where the final field is
 * set once.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerel.mofitapp.R;

/**
 * Binding for fragment_nanos_home, whose one view is its RecyclerView.
 */
public abstract class FragmentNanosHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The single view arrives already found and cast by the subclass. _localFieldCount goes to the
   * superclass.
   */
  protected FragmentNanosHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default component, null unless set through DataBindingUtil. With attachToRoot true,
   * the RecyclerView is added to root.
   */
  @NonNull
  public static FragmentNanosHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNanosHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNanosHomeBinding>inflateInternal(inflater, R.layout.fragment_nanos_home, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned view is not attached to anything.
   */
  @NonNull
  public static FragmentNanosHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNanosHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNanosHomeBinding>inflateInternal(inflater, R.layout.fragment_nanos_home, null, false, component);
  }

  /**
   * Only a RecyclerView root inflated from fragment_nanos_home works here; bind fails on other
   * layouts.
   */
  public static FragmentNanosHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNanosHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNanosHomeBinding)bind(component, view, R.layout.fragment_nanos_home);
  }
}
