/*
 * Declares the view references of fragment_compex_contro2 together with two layout variables, a
 * CompexLoopControlViewModel and the CompexLoopControlFragment used for clicks. The static inflate
 * and bind methods produce a binding for this layout. The subclass they create supplies the views
 * to the protected constructor and implements the two abstract setters. The getters simply return
 * the protected fields, so a value set through a setter is visible to them only if the subclass
 * stores it there.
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
import com.zenlerel.mofitapp.ui.fragment.ems.CompexLoopControlFragment;
import com.zenlerel.mofitapp.ui.widget.ModelCenterProgressBar;
import com.zenlerel.mofitapp.ui.widget.strength.StrengthGroupWeight;
import com.zenlerel.mofitapp.viewmodel.CompexLoopControlViewModel;

/**
 * Abstract binding for fragment_compex_contro2: holds the view references and the loop view
 * model and fragment variables; the concrete subclass does the actual binding.
 */
public abstract class FragmentCompexContro2Binding extends ViewDataBinding {
  public final ImageButton btnStartOrPause;

  /**
   * A custom progress view from the app's widget package.
   */
  public final ModelCenterProgressBar centerProgressLoop;

  /**
   * A custom strength widget from the app's widget package.
   */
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

  @Bindable
  protected CompexLoopControlViewModel mViewModel;

  /**
   * Layout variable holding the fragment, read back by getClick. It stays null until assigned.
   */
  @Bindable
  protected CompexLoopControlFragment mClick;

  /**
   * Takes fourteen views in a fixed order that the subclass must follow when casting. Swapping two
   * arguments of the same type, such as two TextViews, would compile but bind the wrong view to a
   * field.
   */
  protected FragmentCompexContro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnStartOrPause, ModelCenterProgressBar centerProgressLoop,
      StrengthGroupWeight groupStrength, TextView loopNumText, TextView repeatsText,
      TextView textLastStrength, TextView textUserLastStrength, TextView tvStageOrLoop,
      TextView txtCurrentStrength, TextView txtEnd, TextView txtTime, TextView txtTimeValue,
      View viewBgStrength, View viewLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartOrPause = btnStartOrPause;
    this.centerProgressLoop = centerProgressLoop;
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
   * Abstract: the subclass decides how the view model is stored and when views are refreshed. A
   * null argument is allowed.
   */
  public abstract void setViewModel(@Nullable CompexLoopControlViewModel viewModel);

  @Nullable
  public CompexLoopControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The fragment passed here is the object the layout uses for its clicks. Null is allowed.
   */
  public abstract void setClick(@Nullable CompexLoopControlFragment click);

  @Nullable
  public CompexLoopControlFragment getClick() {
    return mClick;
  }

  /**
   * Uses the default component, which is null unless one was set. The caller still has to call
   * setViewModel and setClick before the variables are available.
   */
  @NonNull
  public static FragmentCompexContro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component through inflateInternal to the new binding.
   */
  @NonNull
  @Deprecated
  public static FragmentCompexContro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompexContro2Binding>inflateInternal(inflater, R.layout.fragment_compex_contro2, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent, leaving the returned root unattached.
   */
  @NonNull
  public static FragmentCompexContro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompexContro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompexContro2Binding>inflateInternal(inflater, R.layout.fragment_compex_contro2, null, false, component);
  }

  /**
   * Only a root inflated from fragment_compex_contro2 is accepted; bind fails on another layout.
   */
  public static FragmentCompexContro2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompexContro2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompexContro2Binding)bind(component, view, R.layout.fragment_compex_contro2);
  }
}
