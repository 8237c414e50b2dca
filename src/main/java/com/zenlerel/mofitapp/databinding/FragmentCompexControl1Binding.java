/*
 * Declares the binding surface for the stage-control layout. It holds fourteen views as public
 * final fields, plus a bindable stage view model and click fragment that only the subclass setters
 * assign. The static inflate and bind factories pass through ViewDataBinding with
 * R.layout.fragment_compex_control1 and the default component when none is given. The concrete
 * subclass supplies the setters and the rebinding logic.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;
import com.zenlerel.mofitapp.ui.fragment.ems.CompexStageControlFragment;
import com.zenlerel.mofitapp.ui.widget.ModelCenterProgressBar2;
import com.zenlerel.mofitapp.ui.widget.strength.StrengthGroupWeight;
import com.zenlerel.mofitapp.viewmodel.CompexStageControlViewModel;

public abstract class FragmentCompexControl1Binding extends ViewDataBinding {
  public final ImageButton btnStartOrPause;

  public final ModelCenterProgressBar2 centerProgressStage;

  public final StrengthGroupWeight groupStrength;

  public final TextView loopNumText;

  public final TextView repeatsText;

  public final TextView textLastStrength;

  public final TextView textUserLastStrength;

  public final TextView tvStageOrLoop;

  public final TextView txtCurrentStrength;

  public final TextView txtEnd;

  public final TextView txtTime;

  public final TextView txtTimeValue;

  public final View viewBgStrength;

  public final View viewLine1;

  /**
   * Returned by getViewModel; this class never assigns it, so it stays null until a subclass
   * setter runs.
   */
  @Bindable
  protected CompexStageControlViewModel mViewModel;

  @Bindable
  protected CompexStageControlFragment mClick;

  /**
   * The base constructor receives _localFieldCount as the number of observable slots the subclass
   * will register. The views arrive in a fixed order, and a caller must pass them in exactly this
   * order.
   */
  protected FragmentCompexControl1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnStartOrPause, ModelCenterProgressBar2 centerProgressStage,
      StrengthGroupWeight groupStrength, TextView loopNumText, TextView repeatsText,
      TextView textLastStrength, TextView textUserLastStrength, TextView tvStageOrLoop,
      TextView txtCurrentStrength, TextView txtEnd, TextView txtTime, TextView txtTimeValue,
      View viewBgStrength, View viewLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartOrPause = btnStartOrPause;
    this.centerProgressStage = centerProgressStage;
    this.groupStrength = groupStrength;
    this.loopNumText = loopNumText;
    this.repeatsText = repeatsText;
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

  /**
   * Getters return the stored fields with no side effects; any write goes through the subclass
   * implementation of these setters.
   */
  public abstract void setViewModel(@Nullable CompexStageControlViewModel viewModel);

  @Nullable
  public CompexStageControlViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable CompexStageControlFragment click);

  @Nullable
  public CompexStageControlFragment getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCompexControl1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompexControl1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompexControl1Binding>inflateInternal(inflater, R.layout.fragment_compex_control1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompexControl1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompexControl1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is not added to any view
    // group and the caller must attach it.
    return ViewDataBinding.<FragmentCompexControl1Binding>inflateInternal(inflater, R.layout.fragment_compex_control1, null, false, component);
  }

  public static FragmentCompexControl1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompexControl1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists and was inflated from fragment_compex_control1, then casts
    // the result to this type.
    return (FragmentCompexControl1Binding)bind(component, view, R.layout.fragment_compex_control1);
  }
}
