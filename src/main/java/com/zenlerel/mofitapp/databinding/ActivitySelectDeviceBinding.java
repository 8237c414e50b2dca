/*
 * Holds the views of activity_select_device: a toolbar area, two header views and a FrameLayout
 * used as a container. inflate builds the tree from the layout, while bind wraps a tree that
 * already exists. Both end in ViewDataBinding, which creates the concrete subclass that passes
 * each view in. The public fields are final and assigned once in the constructor.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;

/**
 * Binding for activity_select_device: toolbar and the container of the product-type list.
 */
public abstract class ActivitySelectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageView imgPowTag;

  @NonNull
  public final TextView texDeviceId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View viewTopBg;

  /**
   * Each view is passed in already cast. _localFieldCount tells the superclass how many observable
   * fields it must watch.
   */
  protected ActivitySelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentLayout, ImageView imgPowTag, TextView texDeviceId, Toolbar toolbar, TextView tvStart, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLayout = fragmentLayout;
    this.imgPowTag = imgPowTag;
    this.texDeviceId = texDeviceId;
    this.toolbar = toolbar;
    this.tvStart = tvStart;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Passes on the default component, null unless one was set through DataBindingUtil. When
   * attachToRoot is false, root only shapes the layout parameters.
   */
  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root is unattached and its XML layout parameters are not applied
   * against a container.
   */
  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_select_device; bind fails for a tree of any
   * other layout.
   */
  public static ActivitySelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectDeviceBinding)bind(component, view, R.layout.activity_select_device);
  }
}
