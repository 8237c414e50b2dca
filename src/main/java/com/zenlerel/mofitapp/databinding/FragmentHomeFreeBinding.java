/*
 * Declares typed, final references to the fragment_home_free layout's views, plus static entry
 * points that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the R.layout.fragment_home_free id, which returns
 * this type. A concrete subclass finds the views and passes them in the order of the protected
 * constructor's parameters. No variables or setters are declared, so the class holds only view
 * references.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlerel.common.weight.indicator.MagicIndicator;
import com.zenlerel.mofitapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentHomeFreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView imageFace;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageTip;

  @NonNull
  public final ImageView imgPowTag;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView texDeviceId;

  @NonNull
  public final TextView texTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTrainNum;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots; the views
   * arrive already found and cast, and each is stored in the field of the same name.
   */
  protected FragmentHomeFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorText, LinearLayout errorView, ImageView imageFace, ImageView imageStart,
      ImageView imageTip, ImageView imgPowTag, MagicIndicator magicIndicator,
      SwipeRecyclerView recyclerView, NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh,
      TextView texDeviceId, TextView texTitle, Toolbar toolbar, TextView txtTrainNum, View viewBg,
      View viewLine, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.errorView = errorView;
    this.imageFace = imageFace;
    this.imageStart = imageStart;
    this.imageTip = imageTip;
    this.imgPowTag = imgPowTag;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.texDeviceId = texDeviceId;
    this.texTitle = texTitle;
    this.toolbar = toolbar;
    this.txtTrainNum = txtTrainNum;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentHomeFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component from the caller; the other inflate overloads with
   * a parent pass through here.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeFreeBinding>inflateInternal(inflater, R.layout.fragment_home_free, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeFreeBinding>inflateInternal(inflater, R.layout.fragment_home_free, null, false, component);
  }

  @NonNull
  public static FragmentHomeFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is given the layout id, and its result is cast to this type.
    return (FragmentHomeFreeBinding)bind(component, view, R.layout.fragment_home_free);
  }
}
