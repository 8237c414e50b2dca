/*
 * Declares the binding type for the fragment_free_whole_body layout, holding eight view references
 * passed in through the constructor and two bindable variables, a ControlWholeBodyViewModel and a
 * FreeWholeBodyFragment.ProxyClick. The setters are abstract, so storing a variable and refreshing
 * the views is left to the concrete subclass, while the getters simply return the protected
 * fields. The static inflate and bind overloads resolve the view through fragment_free_whole_body,
 * and those without a component use DataBindingUtil's default one.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerel.mofitapp.R;
import com.zenlerel.mofitapp.ui.fragment.ems.FreeWholeBodyFragment;
import com.zenlerel.mofitapp.ui.widget.StrengthWeight;
import com.zenlerel.mofitapp.viewmodel.ControlWholeBodyViewModel;

public abstract class FragmentFreeWholeBodyBinding extends ViewDataBinding {
  @NonNull
  public final StrengthWeight btnAdd;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final StrengthWeight btnReduction;

  @NonNull
  public final ToggleButton cbFrontPart;

  @NonNull
  public final RecyclerView recyclerViewPart;

  @NonNull
  public final TextView texTimer;

  @NonNull
  public final TextView textPwd;

  @NonNull
  public final TextView txtEnd;

  @Bindable
  protected ControlWholeBodyViewModel mViewModel;

  @Bindable
  protected FreeWholeBodyFragment.ProxyClick mClick;

  /**
   * Each view argument is a view found in the inflated layout, and the fields are final, set only
   * here.
   */
  protected FragmentFreeWholeBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrengthWeight btnAdd, ImageView btnPlay, StrengthWeight btnReduction,
      ToggleButton cbFrontPart, RecyclerView recyclerViewPart, TextView texTimer,
      TextView textPwd, TextView txtEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnPlay = btnPlay;
    this.btnReduction = btnReduction;
    this.cbFrontPart = cbFrontPart;
    this.recyclerViewPart = recyclerViewPart;
    this.texTimer = texTimer;
    this.textPwd = textPwd;
    this.txtEnd = txtEnd;
  }

  /**
   * An implementation has to store the model in mViewModel, because getViewModel returns that
   * field.
   */
  public abstract void setViewModel(@Nullable ControlWholeBodyViewModel viewModel);

  @Nullable
  public ControlWholeBodyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with setViewModel, an implementation has to store the handler in mClick, which getClick
   * reads.
   */
  public abstract void setClick(@Nullable FreeWholeBodyFragment.ProxyClick click);

  @Nullable
  public FreeWholeBodyFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentFreeWholeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeWholeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to inflateInternal together with the layout id.
    return ViewDataBinding.<FragmentFreeWholeBodyBinding>inflateInternal(inflater, R.layout.fragment_free_whole_body, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeWholeBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeWholeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentFreeWholeBodyBinding>inflateInternal(inflater, R.layout.fragment_free_whole_body, null, false, component);
  }

  public static FragmentFreeWholeBodyBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeWholeBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_free_whole_body.
    return (FragmentFreeWholeBodyBinding)bind(component, view, R.layout.fragment_free_whole_body);
  }
}
