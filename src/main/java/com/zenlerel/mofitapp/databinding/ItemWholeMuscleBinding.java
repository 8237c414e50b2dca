/*
 * Exposes the check box, progress bar and strength text of item_whole_muscle as final fields, and
 * provides the static inflate and bind entry points for that layout. Overloads without a component
 * take DataBindingUtil's default one. All inflation runs through inflateInternal with the
 * item_whole_muscle id.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;

/**
 * Binding for item_whole_muscle: one body part with its check box, strength bar and value.
 */
public abstract class ItemWholeMuscleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox boxPart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtStrength;

  /**
   * Takes the views that the concrete class already found and cast. The count is passed on to
   * ViewDataBinding as the number of observable fields.
   */
  protected ItemWholeMuscleBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox boxPart, ProgressBar progressBar, TextView txtStrength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxPart = boxPart;
    this.progressBar = progressBar;
    this.txtStrength = txtStrength;
  }

  @NonNull
  public static ItemWholeMuscleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWholeMuscleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root at once. With false, root
    // only supplies layout params.
    return ViewDataBinding.<ItemWholeMuscleBinding>inflateInternal(inflater, R.layout.item_whole_muscle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWholeMuscleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWholeMuscleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so adding the row to a container is left to the caller.
    return ViewDataBinding.<ItemWholeMuscleBinding>inflateInternal(inflater, R.layout.item_whole_muscle, null, false, component);
  }

  public static ItemWholeMuscleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWholeMuscleBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding for a view inflated from item_whole_muscle to this type.
    return (ItemWholeMuscleBinding)bind(component, view, R.layout.item_whole_muscle);
  }
}
