/*
 * Holds the views of fragment_pulse_time: two WheelView pickers, a confirm TextView and a close
 * ImageView. Instances come from inflate, which builds the tree, or bind, which wraps one already
 * inflated. Both paths return the concrete subclass, which passes the views to the constructor, so
 * the four final fields are fixed for the binding's life.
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

import com.contrarywind.view.WheelView;

import com.zenlerel.mofitapp.R;

/**
 * Binding for fragment_pulse_time: the two pulse wheels with close and confirm.
 */
public abstract class FragmentPulseTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView imgClose;

  /**
   * The wheels come from the com.contrarywind.view library. Their item lists are not set by this
   * binding.
   */
  @NonNull
  public final WheelView wheelPulseDuration;

  @NonNull
  public final WheelView wheelPulseInterval;

  /**
   * Arguments come in this fixed order from the subclass. The two WheelViews share a type, so
   * swapping them would compile but bind the wrong wheel.
   */
  protected FragmentPulseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSure, ImageView imgClose, WheelView wheelPulseDuration, WheelView wheelPulseInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.imgClose = imgClose;
    this.wheelPulseDuration = wheelPulseDuration;
    this.wheelPulseInterval = wheelPulseInterval;
  }

  /**
   * Uses the default component, null unless one was set. With attachToRoot false, root only
   * provides layout parameters.
   */
  @NonNull
  public static FragmentPulseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPulseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPulseTimeBinding>inflateInternal(inflater, R.layout.fragment_pulse_time, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent, leaving it unattached.
   */
  @NonNull
  public static FragmentPulseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPulseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPulseTimeBinding>inflateInternal(inflater, R.layout.fragment_pulse_time, null, false, component);
  }

  /**
   * Requires the root of a tree inflated from fragment_pulse_time; bind fails on other layouts.
   */
  public static FragmentPulseTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPulseTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPulseTimeBinding)bind(component, view, R.layout.fragment_pulse_time);
  }
}
