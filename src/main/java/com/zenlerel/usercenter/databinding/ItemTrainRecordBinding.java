/*
 * Gives typed access to the item_train_record layout: four TextViews that show one
 * TrainRecordBean, plus the bean itself. The static inflate and bind methods hand the layout id to
 * the data binding runtime, which returns the concrete subclass. That subclass implements setData,
 * keeps the bean in mData and later copies its strings into the views. Callers inflate or bind
 * first and then set the data.
 */
package com.zenlerel.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.R;
import com.zenlerel.usercenter.model.bean.TrainRecordBean;

public abstract class ItemTrainRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTrainTime;

  /**
   * Last bean passed to setData. getData returns it and the subclass reads it on every rebind; it
   * is null until the first set.
   */
  @Bindable
  protected TrainRecordBean mData;

  /**
   * Only the subclass calls this, passing the views it found in the inflated layout. The field
   * count is forwarded to ViewDataBinding unchanged.
   */
  protected ItemTrainRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCalorie, TextView tvName, TextView tvStartTime, TextView tvTrainTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCalorie = tvCalorie;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvTrainTime = tvTrainTime;
  }

  public abstract void setData(@Nullable TrainRecordBean data);

  @Nullable
  public TrainRecordBean getData() {
    return mData;
  }

  @NonNull
  public static ItemTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component, so every path
    // ends in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainRecordBinding>inflateInternal(inflater, R.layout.item_train_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the views are built detached, so the caller must
    // add the root view itself.
    return ViewDataBinding.<ItemTrainRecordBinding>inflateInternal(inflater, R.layout.item_train_record, null, false, component);
  }

  public static ItemTrainRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_train_record layout, because the result is cast
    // straight to this class.
    return (ItemTrainRecordBinding)bind(component, view, R.layout.item_train_record);
  }
}
