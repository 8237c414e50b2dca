/*
 * Declares typed, final references to the fragment_nano_pager layout's five views and the static
 * calls that inflate or bind that layout. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the R.layout.fragment_nano_pager id. A concrete subclass supplies
 * the views in the protected constructor's parameter order.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlerel.common.weight.indicator.MagicIndicator;
import com.zenlerel.mofitapp.R;

public abstract class FragmentNanoPagerBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewToolBarBg;

  /**
   * Passes _localFieldCount to ViewDataBinding as the number of observable slots and stores each
   * already cast view in the field of the same name.
   */
  protected FragmentNanoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, Toolbar toolbar, View viewBg, ViewPager2 viewPager,
      View viewToolBarBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
    this.viewToolBarBg = viewToolBarBg;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentNanoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNanoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNanoPagerBinding>inflateInternal(inflater, R.layout.fragment_nano_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNanoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNanoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNanoPagerBinding>inflateInternal(inflater, R.layout.fragment_nano_pager, null, false, component);
  }

  @NonNull
  public static FragmentNanoPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNanoPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNanoPagerBinding)bind(component, view, R.layout.fragment_nano_pager);
  }
}
