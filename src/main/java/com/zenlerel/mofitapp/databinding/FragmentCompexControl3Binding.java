/*
 * Declares the view fields and the two bindable variables for the fragment_compex_control3 layout,
 * with static helpers that inflate or bind that layout. The constructor receives each view already
 * located by a concrete subclass. setClick and setViewModel are left abstract for that subclass,
 * while the getters return the stored mClick and mViewModel. The inflate and bind overloads
 * without a component use DataBindingUtil's default component and then delegate to the overloads
 * that take one.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;
import com.zenlerel.mofitapp.ui.fragment.ems.CompexCommonControlFragment;
import com.zenlerel.mofitapp.ui.widget.ModelCenterProgressBar;
import com.zenlerel.mofitapp.ui.widget.strength.StrengthGroupWeight;
import com.zenlerel.mofitapp.viewmodel.CompexStageAndLoopControlViewModel;

public abstract class FragmentCompexControl3Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnLast;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnStartOrPause;

  @NonNull
  public final ModelCenterProgressBar centerProgressLoop;

  @NonNull
  public final StrengthGroupWeight groupStrength;

  @NonNull
  public final ProgressBar leftProgressBar;

  @NonNull
  public final View leftProgressMark;

  @NonNull
  public final TextView loopNumText;

  @NonNull
  public final TextView repeatsText;

  @NonNull
  public final ProgressBar rightProgressBar;

  @NonNull
  public final View rightProgressMark;

  @NonNull
  public final TextView textLastStrength;

  @NonNull
  public final TextView textUserLastStrength;

  @NonNull
  public final TextView tvStageOrLoop;

  @NonNull
  public final TextView txtCurrentStrength;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeValue;

  @NonNull
  public final View viewBgStrength;

  @NonNull
  public final View viewLine1;

  /**
   * The subclass's setClick stores this value, and getClick returns it as it is, possibly null.
   */
  @Bindable
  protected CompexCommonControlFragment.ProxyClick mClick;

  @Bindable
  protected CompexStageAndLoopControlViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass can register. The view arguments are stored one for one, so a caller must pass them
   * in exactly this order.
   */
  protected FragmentCompexControl3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnLast, ImageButton btnNext, ImageButton btnStartOrPause,
      ModelCenterProgressBar centerProgressLoop, StrengthGroupWeight groupStrength,
      ProgressBar leftProgressBar, View leftProgressMark, TextView loopNumText,
      TextView repeatsText, ProgressBar rightProgressBar, View rightProgressMark,
      TextView textLastStrength, TextView textUserLastStrength, TextView tvStageOrLoop,
      TextView txtCurrentStrength, TextView txtEnd, TextView txtTime, TextView txtTimeValue,
      View viewBgStrength, View viewLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.btnStartOrPause = btnStartOrPause;
    this.centerProgressLoop = centerProgressLoop;
    this.groupStrength = groupStrength;
    this.leftProgressBar = leftProgressBar;
    this.leftProgressMark = leftProgressMark;
    this.loopNumText = loopNumText;
    this.repeatsText = repeatsText;
    this.rightProgressBar = rightProgressBar;
    this.rightProgressMark = rightProgressMark;
    this.textLastStrength = textLastStrength;
    this.textUserLastStrength = textUserLastStrength;
    this.tvStageOrLoop = tvStageOrLoop;
    this.txtCurrentStrength = txtCurrentStrength;
    this.txtEnd = txtEnd;
    this.txtTime = txtTime;
    this.txtTimeValue = txtTimeValue;
    this.viewBgStrength = viewBgStrength;
    this.viewLine1 = viewLine1;
  }

  public abstract void setClick(
      @Nullable CompexCommonControlFragment.ProxyClick Click);

  @Nullable
  public CompexCommonControlFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(
      @Nullable CompexStageAndLoopControlViewModel ViewModel);

  @Nullable
  public CompexStageAndLoopControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root; either way the returned binding
   * holds the inflated views.
   */
  @NonNull
  public static FragmentCompexControl3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompexControl3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompexControl3Binding>inflateInternal(inflater, R.layout.fragment_compex_control3, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static FragmentCompexControl3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompexControl3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompexControl3Binding>inflateInternal(inflater, R.layout.fragment_compex_control3, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type, so the view is expected to be the root
   * of a fragment_compex_control3 layout.
   */
  public static FragmentCompexControl3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompexControl3Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompexControl3Binding)bind(component, view, R.layout.fragment_compex_control3);
  }
}
