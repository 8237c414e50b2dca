/*
 * Typed handle on the fragment_recommend layout: a SwipeRecyclerView inside a SwipeRefreshLayout,
 * a Toolbar and the plain View viewToolBarBg, all exposed as final fields. Every inflate overload
 * and bind route R.layout.fragment_recommend through ViewDataBinding, whose mapper builds
 * FragmentRecommendBindingImpl and supplies the four views to the constructor.
 */
package com.zenlerel.moduletrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.moduletrain.R;

/**
 * Binding for the fragment_recommend layout; it exposes the views that carry ids and declares no variables.
 */
public abstract class FragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewToolBarBg;

  protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, View viewToolBarBg) {
    // _localFieldCount counts the observable fields to watch; the parent uses it to size its
    // listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewToolBarBg = viewToolBarBg;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A fragment usually passes its container here with attachToRoot false, because the
    // FragmentManager adds the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true; the default component is null
    // unless one was set through DataBindingUtil.
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout params until it is attached.
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
  }

  public static FragmentRecommendBinding bind(@NonNull View view) {
    // Only for a root inflated from fragment_recommend that still carries its layout tag;
    // otherwise the mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper maps this layout id to FragmentRecommendBindingImpl, so the downcast holds.
    return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
  }
}
