/*
 * Typed binding for the fragment_me layout. It holds the eight views and the two bindable
 * variables, and offers static inflate and bind factories built on ViewDataBinding and
 * DataBindingUtil. Subclasses such as FragmentMeBindingImpl provide setViewModel and setClick. The
 * non-deprecated overloads pass DataBindingUtil's default component.
 */
package com.zenlerel.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.R;
import com.zenlerel.usercenter.ui.MeFragment;
import com.zenlerel.usercenter.ui.weight.UserRadianView;
import com.zenlerel.usercenter.viewmodel.MeViewModel;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtInstructions;

  @NonNull
  public final TextView txtSetting;

  @NonNull
  public final TextView txtTrainRecord;

  @NonNull
  public final UserRadianView viewTopBg;

  /**
   * mViewModel and mClick are written by the subclass setters and returned by the getters below;
   * both are null until set.
   */
  @Bindable
  protected MeViewModel mViewModel;

  @Bindable
  protected MeFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observables the subclass tracks, and FragmentMeBindingImpl
   * passes 0. The view arguments arrive already located and are kept as final fields.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPortrait, Toolbar toolBar, TextView tvDesc, TextView tvName,
      TextView txtInstructions, TextView txtSetting, TextView txtTrainRecord,
      UserRadianView viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPortrait = imgPortrait;
    this.toolBar = toolBar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.txtInstructions = txtInstructions;
    this.txtSetting = txtSetting;
    this.txtTrainRecord = txtTrainRecord;
    this.viewTopBg = viewTopBg;
  }

  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable MeFragment.ProxyClick click);

  @Nullable
  public MeFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Inflates fragment_me under root. With attachToRoot false, root only supplies layout params and
   * the view is not added to it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Uses no parent (a null root and attachToRoot false), so the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, and the cast assumes the view came from fragment_me.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
