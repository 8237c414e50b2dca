/*
 * Declares the view fields and the two bindable variables for the fragment_free_control_nano
 * layout, along with static methods that inflate or bind that layout and return this type. A
 * concrete subclass supplies setViewModel and setClick and passes the views in through the
 * constructor. Callers reach the views through the public final fields, which are set once and
 * never reassigned.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;
import com.zenlerel.mofitapp.ui.fragment.ems.FreeControlNanoFragment;
import com.zenlerel.mofitapp.ui.widget.strength.StrengthGroupWeight;
import com.zenlerel.mofitapp.viewmodel.ControlNanoViewModel;

public abstract class FragmentFreeControlNanoBinding extends ViewDataBinding {
  @NonNull
  public final StrengthGroupWeight groupStrength;

  @NonNull
  public final ImageView imageProgress;

  @NonNull
  public final TextView texPlayOrPause;

  @NonNull
  public final TextView textLastStrength;

  @NonNull
  public final TextView textPwd;

  @NonNull
  public final TextView textUserLastStrength;

  @NonNull
  public final TextView txtCurrentStrength;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtStrength1;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeValue;

  @NonNull
  public final View viewBgStrength;

  /**
   * Protected so that the subclass's setViewModel can store it; outside code reads it through
   * getViewModel.
   */
  @Bindable
  protected ControlNanoViewModel mViewModel;

  /**
   * Read by getClick and written by the subclass's setClick, in the same pattern as mViewModel.
   */
  @Bindable
  protected FreeControlNanoFragment.ProxyClick mClick;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed-field slots. The view
   * arguments are stored unchanged, in the order given.
   */
  protected FragmentFreeControlNanoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrengthGroupWeight groupStrength, ImageView imageProgress, TextView texPlayOrPause,
      TextView textLastStrength, TextView textPwd, TextView textUserLastStrength,
      TextView txtCurrentStrength, TextView txtEnd, TextView txtStrength1, TextView txtTime,
      TextView txtTimeValue, View viewBgStrength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupStrength = groupStrength;
    this.imageProgress = imageProgress;
    this.texPlayOrPause = texPlayOrPause;
    this.textLastStrength = textLastStrength;
    this.textPwd = textPwd;
    this.textUserLastStrength = textUserLastStrength;
    this.txtCurrentStrength = txtCurrentStrength;
    this.txtEnd = txtEnd;
    this.txtStrength1 = txtStrength1;
    this.txtTime = txtTime;
    this.txtTimeValue = txtTimeValue;
    this.viewBgStrength = viewBgStrength;
  }

  /**
   * Abstract so that the subclass can mark its view model bit dirty and request a rebind when the
   * model changes.
   */
  public abstract void setViewModel(@Nullable ControlNanoViewModel viewModel);

  @Nullable
  public ControlNanoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable FreeControlNanoFragment.ProxyClick click);

  @Nullable
  public FreeControlNanoFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the process-wide default DataBindingComponent from DataBindingUtil. root and attachToRoot
   * behave as they do for LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentFreeControlNanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeControlNanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeControlNanoBinding>inflateInternal(inflater, R.layout.fragment_free_control_nano, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeControlNanoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeControlNanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach set to false inflates the view without parent layout
    // params and without adding it to any group.
    return ViewDataBinding.<FragmentFreeControlNanoBinding>inflateInternal(inflater, R.layout.fragment_free_control_nano, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static FragmentFreeControlNanoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeControlNanoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view under the fragment_free_control_nano layout id and
    // casts it to this type.
    return (FragmentFreeControlNanoBinding)bind(component, view, R.layout.fragment_free_control_nano);
  }
}
