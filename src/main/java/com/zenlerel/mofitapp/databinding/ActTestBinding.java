/*
 * Exposes the nine buttons of the act_test layout as final, non-null fields. The static inflate
 * overloads create the layout and the bind overloads wrap an already inflated view of it. Both
 * return a subclass instance whose constructor assigns each button in declaration order.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;

public abstract class ActTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddRecords;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnControlMini;

  @NonNull
  public final Button btnControlNano;

  @NonNull
  public final Button btnControlTen;

  @NonNull
  public final Button btnCrc;

  @NonNull
  public final Button btnDeleteRecords;

  @NonNull
  public final Button btnFindRecords;

  @NonNull
  public final Button btnGetConfig;

  /**
   * Each Button must be passed in the position matching its field, because the order is fixed by
   * this signature.
   */
  protected ActTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddRecords, Button btnBack, Button btnControlMini, Button btnControlNano,
      Button btnControlTen, Button btnCrc, Button btnDeleteRecords, Button btnFindRecords,
      Button btnGetConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddRecords = btnAddRecords;
    this.btnBack = btnBack;
    this.btnControlMini = btnControlMini;
    this.btnControlNano = btnControlNano;
    this.btnControlTen = btnControlTen;
    this.btnCrc = btnCrc;
    this.btnDeleteRecords = btnDeleteRecords;
    this.btnFindRecords = btnFindRecords;
    this.btnGetConfig = btnGetConfig;
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters. With it true, the inflated
    // tree is added to root.
    return ViewDataBinding.<ActTestBinding>inflateInternal(inflater, R.layout.act_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the top view without layout parameters from its layout_ attributes.
    return ViewDataBinding.<ActTestBinding>inflateInternal(inflater, R.layout.act_test, null, false, component);
  }

  public static ActTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from act_test, since the lookup is keyed by that
    // layout id.
    return (ActTestBinding)bind(component, view, R.layout.act_test);
  }
}
