/*
 * Exposes the status image and the name text of item_device as final fields, with static inflate
 * and bind entry points for that layout. Overloads without a component use DataBindingUtil's
 * default one. Every inflate reaches inflateInternal with the item_device id.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;

/**
 * Binding for item_device: one Bluetooth device row with its connection mark.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageConnectStatus;

  @NonNull
  public final TextView tvName;

  /**
   * The two views are set once here and, being final, are never reassigned. The count goes on to
   * ViewDataBinding unchanged.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageConnectStatus, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageConnectStatus = imageConnectStatus;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the row its parent's layout params without
    // adding it. With true, the row is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves adding the view to the caller.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_device, cast to this type.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
