/*
 * Exposes the three views of the act_train_record layout (a SwipeRecyclerView, a
 * SwipeRefreshLayout and a Toolbar) as final fields. Static factories either inflate that layout
 * or attach to a view that was already inflated from it. Each factory path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.act_train_record. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.zenlerel.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlerel.usercenter.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActTrainRecordBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass views they have already found in the inflated hierarchy. The fields are final,
   * so they are fixed here and never reassigned.
   */
  protected ActTrainRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActTrainRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActTrainRecordBinding>inflateInternal(inflater, R.layout.act_train_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActTrainRecordBinding>inflateInternal(inflater, R.layout.act_train_record, null, false, component);
  }

  /**
   * Wraps an existing view inflated from act_train_record instead of inflating a new one, and
   * casts the result to this type.
   */
  public static ActTrainRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTrainRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActTrainRecordBinding)bind(component, view, R.layout.act_train_record);
  }
}
