/*
 * Base binding for the item_train_program layout, which has no views with ids, so only the root
 * and the data value are held here. The static factories inflate the layout, or attach to an
 * existing view, and return the binding. The shorter overloads fill in DataBindingUtil's default
 * component and forward.
 */
package com.zenlerel.moduletrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.moduletrain.R;

/**
 * Base type for the item_train_program layout; the concrete subclass supplies setData and the binding logic.
 */
public abstract class ItemTrainProgramBinding extends ViewDataBinding {
  /**
   * Holds the CourseListResponse last passed to setData; getData returns it, and it is null before
   * the first set.
   */
  @Bindable
  protected com.zenlerel.moduletrain.data.model.CourseListResponse mData;

  /**
   * Unlike ItemRecommendBinding, this constructor takes no views, since the layout exposes none.
   */
  protected ItemTrainProgramBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable com.zenlerel.moduletrain.data.model.CourseListResponse data);

  @Nullable
  public com.zenlerel.moduletrain.data.model.CourseListResponse getData() {
    return mData;
  }

  @NonNull
  public static ItemTrainProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemTrainProgramBinding>inflateInternal(inflater, R.layout.item_train_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrainProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrainProgramBinding>inflateInternal(inflater, R.layout.item_train_program, null, false, component);
  }

  @NonNull
  public static ItemTrainProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout id.
    return (ItemTrainProgramBinding)bind(component, view, R.layout.item_train_program);
  }
}
