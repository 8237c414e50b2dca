/*
 * Exposes the two StrengthWeight buttons and the HorizontalWheelView of view_strength_scale as
 * final fields, with static inflate and bind entry points for that layout. The three-argument and
 * one-argument inflate overloads fill in DataBindingUtil's default component. Every path reaches
 * inflateInternal or bind with the view_strength_scale id, and bind narrows the result to this
 * type.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.ui.widget.StrengthWeight;
import com.zenlerel.mofitapp.ui.widget.strength.horizontalWheelView.HorizontalWheelView;

import com.zenlerel.mofitapp.R;

/**
 * Binding for view_strength_scale: the scale wheel between its two step buttons.
 */
public abstract class ViewStrengthScaleBinding extends ViewDataBinding {
  @NonNull
  public final StrengthWeight btnAdd;

  @NonNull
  public final StrengthWeight btnReduction;

  @NonNull
  public final HorizontalWheelView strengthWheel;

  /**
   * The three views are stored in the order btnAdd, btnReduction, strengthWheel. Since btnAdd and
   * btnReduction share a type, a swapped argument compiles. The count goes on to ViewDataBinding
   * as the number of observable fields.
   */
  protected ViewStrengthScaleBinding(Object _bindingComponent, View _root, int _localFieldCount, StrengthWeight btnAdd, StrengthWeight btnReduction, HorizontalWheelView strengthWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnReduction = btnReduction;
    this.strengthWheel = strengthWheel;
  }

  @NonNull
  public static ViewStrengthScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only lends layout params, and the
    // caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStrengthScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStrengthScaleBinding>inflateInternal(inflater, R.layout.view_strength_scale, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStrengthScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStrengthScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach; placing the root is left to the caller.
    return ViewDataBinding.<ViewStrengthScaleBinding>inflateInternal(inflater, R.layout.view_strength_scale, null, false, component);
  }

  public static ViewStrengthScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStrengthScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from view_strength_scale and casts it to this type.
    return (ViewStrengthScaleBinding)bind(component, view, R.layout.view_strength_scale);
  }
}
