/*
 * Base binding for the item_recommend layout. It exposes the image view and the last itemData, and
 * its static factories either inflate the layout or attach to an existing view, then return the
 * binding. The two-argument inflate and the one-argument bind fill in DataBindingUtil's default
 * component and forward to the variants that take a component, which pass the layout id to
 * ViewDataBinding.
 */
package com.zenlerel.moduletrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.moduletrain.R;

/**
 * Base type for the item_recommend layout; the concrete subclass supplies setItemData and the binding logic.
 */
public abstract class ItemRecommendBinding extends ViewDataBinding {
  /**
   * Only the image has an id, so it is the only view exposed here; the text views stay private to
   * the subclass.
   */
  @NonNull
  public final ImageView imgTrain;

  /**
   * Holds the last value given to setItemData; getItemData returns it, and it is null until it is
   * set.
   */
  @Bindable
  protected com.zenlerel.moduletrain.data.model.CoursePlayDetail.CourseDetail mItemData;

  protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTrain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTrain = imgTrain;
  }

  public abstract void setItemData(@Nullable com.zenlerel.moduletrain.data.model.CoursePlayDetail.CourseDetail itemData);

  @Nullable
  public com.zenlerel.moduletrain.data.model.CoursePlayDetail.CourseDetail getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and attachToRoot is always false.
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, null, false, component);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendBinding)bind(component, view, R.layout.item_recommend);
  }
}
