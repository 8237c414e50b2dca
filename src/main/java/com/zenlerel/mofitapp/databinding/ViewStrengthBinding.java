/*
 * Exposes ten views of view_strength as final fields: two StrengthWeight views, a RecyclerView and
 * seven plain View instances. It also provides the static inflate and bind entry points for that
 * layout. Overloads without a component use DataBindingUtil's default one. Every path reaches
 * inflateInternal or bind with the view_strength id.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerel.mofitapp.ui.widget.StrengthWeight;

import com.zenlerel.mofitapp.R;

/**
 * Binding for view_strength: the strength wheel with its buttons, masks and mode backgrounds.
 */
public abstract class ViewStrengthBinding extends ViewDataBinding {
  @NonNull
  public final StrengthWeight btnAdd;

  @NonNull
  public final View btnAddBg;

  @NonNull
  public final StrengthWeight btnReduction;

  @NonNull
  public final View btnReductionBg;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewLeftMask;

  @NonNull
  public final View viewRightMask;

  @NonNull
  public final RecyclerView wheelStrength;

  /**
   * The arguments are sorted by field name, not by the order the views have in the layout. The
   * concrete class must pass each slot to the matching parameter: seven of them share the type
   * View, so a swap would still compile.
   */
  protected ViewStrengthBinding(Object _bindingComponent, View _root, int _localFieldCount, StrengthWeight btnAdd, View btnAddBg, StrengthWeight btnReduction, View btnReductionBg, View viewBg, View viewBg1, View viewBg2, View viewLeftMask, View viewRightMask, RecyclerView wheelStrength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnAddBg = btnAddBg;
    this.btnReduction = btnReduction;
    this.btnReductionBg = btnReductionBg;
    this.viewBg = viewBg;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewLeftMask = viewLeftMask;
    this.viewRightMask = viewRightMask;
    this.wheelStrength = wheelStrength;
  }

  @NonNull
  public static ViewStrengthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. The layout joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStrengthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStrengthBinding>inflateInternal(inflater, R.layout.view_strength, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStrengthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached; the caller places the returned root.
    return ViewDataBinding.<ViewStrengthBinding>inflateInternal(inflater, R.layout.view_strength, null, false, component);
  }

  public static ViewStrengthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStrengthBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view_strength view to this type.
    return (ViewStrengthBinding)bind(component, view, R.layout.view_strength);
  }
}
