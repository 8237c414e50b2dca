/*
 * Declares the views of the fragment_bind_phone layout (a bind button, code and phone inputs, a
 * logo, two text views and a background view) plus a bindable LoginViewModel. Static factories
 * inflate that layout or attach to an existing view of it. The view model setter is abstract, so
 * the subclass decides how a new model triggers a rebind; getViewModel returns the stored field.
 * Every factory overload goes through inflateInternal or bind with R.layout.fragment_bind_phone.
 * Overloads given no component use DataBindingUtil.getDefaultComponent().
 */
package com.zenlerel.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.R;
import com.zenlerel.usercenter.viewmodel.LoginViewModel;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView texCode;

  @NonNull
  public final TextView texDes;

  @NonNull
  public final View viewCodeBg;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy, in the order of the parameters.
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBind, EditText editCode, EditText editPhone, ImageView imgLogo, TextView texCode,
      TextView texDes, View viewCodeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imgLogo = imgLogo;
    this.texCode = texCode;
    this.texDes = texDes;
    this.viewCodeBg = viewCodeBg;
  }

  /**
   * Accepts null; how the model reaches the views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_bind_phone instead of inflating a new one.
   */
  public static FragmentBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindPhoneBinding)bind(component, view, R.layout.fragment_bind_phone);
  }
}
