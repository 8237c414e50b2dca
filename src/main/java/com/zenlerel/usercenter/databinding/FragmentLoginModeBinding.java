/*
 * Declares the views and the two bindable variables of the fragment_login_mode layout, plus static
 * factories that inflate that layout or bind it to an existing view. The fields are filled once by
 * the constructor. The click handler and view model are stored by the subclass setters, and the
 * getters return them as they stand.
 */
package com.zenlerel.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.R;
import com.zenlerel.usercenter.ui.fragment.LoginWaySelectFragment;
import com.zenlerel.usercenter.viewmodel.LoginViewModel;

/**
 * Abstract, so the factories return whatever subclass the base binding code supplies for
 * R.layout.fragment_login_mode.
 */
public abstract class FragmentLoginModeBinding extends ViewDataBinding {

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbFollow;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imageQQ;

  @NonNull
  public final ImageView imageWeibo;

  @NonNull
  public final ImageView imageWx;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tetTip;

  @NonNull
  public final TextView texCode;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final View viewBottomBg;

  /**
   * Written only by the subclass setters; the getters below may return null before those are
   * called.
   */
  @Bindable
  protected LoginWaySelectFragment.ProxyClick mClick;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
   * register.
   */
  protected FragmentLoginModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbFollow, EditText editCode, EditText editPhone, ImageView imageQQ,
      ImageView imageWeibo, ImageView imageWx, ImageView imgLogo, TextView tetTip, TextView texCode,
      TextView txtOther, View viewBottomBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbFollow = cbFollow;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imageQQ = imageQQ;
    this.imageWeibo = imageWeibo;
    this.imageWx = imageWx;
    this.imgLogo = imgLogo;
    this.tetTip = tetTip;
    this.texCode = texCode;
    this.txtOther = txtOther;
    this.viewBottomBg = viewBottomBg;
  }

  public abstract void setClick(@Nullable LoginWaySelectFragment.ProxyClick click);

  @Nullable
  public LoginWaySelectFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The layout id is fixed here, and the default component from DataBindingUtil is used.
   */
  @NonNull
  public static FragmentLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginModeBinding>inflateInternal(inflater, R.layout.fragment_login_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, passing null and false.
   */
  @NonNull
  public static FragmentLoginModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginModeBinding>inflateInternal(inflater, R.layout.fragment_login_mode, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component and casts the result to this type.
   */
  public static FragmentLoginModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginModeBinding)bind(component, view, R.layout.fragment_login_mode);
  }
}
