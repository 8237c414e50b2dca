/*
 * Declares the view references and two bindable variables, a ControlMiniViewModel and a
 * FreeControlMiniFragment.ProxyClick, for the fragment_free_control_mini layout. Its static
 * inflate and bind factories build a concrete subclass through ViewDataBinding. Subclasses
 * implement setViewModel and setClick, and the getters return whatever those last stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerel.mofitapp.R;
import com.zenlerel.mofitapp.ui.fragment.ems.FreeControlMiniFragment;
import com.zenlerel.mofitapp.ui.widget.strength.StrengthScaleGroupWeight;
import com.zenlerel.mofitapp.viewmodel.ControlMiniViewModel;

public abstract class FragmentFreeControlMiniBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imagePwd;

  @NonNull
  public final RecyclerView recyclerViewPart;

  @NonNull
  public final StrengthScaleGroupWeight scaleView;

  @NonNull
  public final TextView textLastStrength;

  @NonNull
  public final TextView textPwd;

  @NonNull
  public final TextView textUserLastStrength;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeValue;

  /**
   * Stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected ControlMiniViewModel mViewModel;

  @Bindable
  protected FreeControlMiniFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observer slots the subclass tracks, and it is passed on to
   * ViewDataBinding.
   */
  protected FragmentFreeControlMiniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePlay, ImageView imagePwd, RecyclerView recyclerViewPart,
      StrengthScaleGroupWeight scaleView, TextView textLastStrength, TextView textPwd,
      TextView textUserLastStrength, TextView txtEnd, TextView txtTime, TextView txtTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlay = imagePlay;
    this.imagePwd = imagePwd;
    this.recyclerViewPart = recyclerViewPart;
    this.scaleView = scaleView;
    this.textLastStrength = textLastStrength;
    this.textPwd = textPwd;
    this.textUserLastStrength = textUserLastStrength;
    this.txtEnd = txtEnd;
    this.txtTime = txtTime;
    this.txtTimeValue = txtTimeValue;
  }

  public abstract void setViewModel(@Nullable ControlMiniViewModel viewModel);

  @Nullable
  public ControlMiniViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable FreeControlMiniFragment.ProxyClick click);

  @Nullable
  public FreeControlMiniFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static FragmentFreeControlMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and is passed through unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentFreeControlMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeControlMiniBinding>inflateInternal(inflater, R.layout.fragment_free_control_mini, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeControlMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFreeControlMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the caller must add the returned root view to
    // a parent.
    return ViewDataBinding.<FragmentFreeControlMiniBinding>inflateInternal(inflater, R.layout.fragment_free_control_mini, null, false, component);
  }

  /**
   * The view must be the root of a fragment_free_control_mini layout.
   */
  @NonNull
  public static FragmentFreeControlMiniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFreeControlMiniBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout resource is of this type.
    return (FragmentFreeControlMiniBinding)bind(component, view, R.layout.fragment_free_control_mini);
  }
}
