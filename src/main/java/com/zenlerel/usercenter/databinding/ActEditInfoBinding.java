/*
 * Abstract binding for the act_edit_info layout: it exposes each view in that layout as a final
 * field and holds two bindable variables, a click proxy and an EditInfoViewModel. The setters for
 * those variables are abstract, while the getters read the protected fields directly. The static
 * inflate methods create the layout and the bind methods wrap an existing view. Each goes through
 * ViewDataBinding, using DataBindingUtil's default component unless a component is passed in.
 */
package com.zenlerel.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.R;
import com.zenlerel.usercenter.ui.EditInfoActivity;
import com.zenlerel.usercenter.viewmodel.EditInfoViewModel;

public abstract class ActEditInfoBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is annotated non-null, so callers use
   * it without checks.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final RadioGroup radioSex;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWomen;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBMI;

  @NonNull
  public final TextView tvBirthLabel;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView txtBMI;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBirthday;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @Bindable
  protected EditInfoActivity.ProxyClick mClick;

  @Bindable
  protected EditInfoViewModel mViewModel;

  /**
   * Arguments after _localFieldCount are assigned one-to-one to fields of the same name; swapping
   * two of the same type would still compile but bind the wrong view.
   */
  protected ActEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etHeight, EditText etNickName, EditText etWeight, ImageView imgPortrait,
      Guideline leftLine, RadioGroup radioSex, RadioButton rbMan, RadioButton rbWomen,
      Guideline rightLine, Toolbar toolbar, TextView tvBMI, TextView tvBirthLabel, TextView tvBirthday,
      TextView tvHeight, TextView tvNumber, TextView tvWeight, TextView txtBMI, TextView txtHeight,
      TextView txtPhone, TextView txtSex, TextView txtTitle, TextView txtWeight, View viewBg,
      View viewBirthday, View viewLine1, View viewLine2, View viewLine3, View viewLine4,
      View viewLine5, View viewLine6, View viewLine7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etHeight = etHeight;
    this.etNickName = etNickName;
    this.etWeight = etWeight;
    this.imgPortrait = imgPortrait;
    this.leftLine = leftLine;
    this.radioSex = radioSex;
    this.rbMan = rbMan;
    this.rbWomen = rbWomen;
    this.rightLine = rightLine;
    this.toolbar = toolbar;
    this.tvBMI = tvBMI;
    this.tvBirthLabel = tvBirthLabel;
    this.tvBirthday = tvBirthday;
    this.tvHeight = tvHeight;
    this.tvNumber = tvNumber;
    this.tvWeight = tvWeight;
    this.txtBMI = txtBMI;
    this.txtHeight = txtHeight;
    this.txtPhone = txtPhone;
    this.txtSex = txtSex;
    this.txtTitle = txtTitle;
    this.txtWeight = txtWeight;
    this.viewBg = viewBg;
    this.viewBirthday = viewBirthday;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
  }

  /**
   * Left abstract, so what setting the proxy does, including any refresh of the views, is decided
   * by the concrete subclass.
   */
  public abstract void setClick(@Nullable EditInfoActivity.ProxyClick click);

  @Nullable
  public EditInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable EditInfoViewModel viewModel);

  @Nullable
  public EditInfoActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_edit_info, attaching it to root only when attachToRoot is true,
    // and returns the result typed as this binding.
    return ViewDataBinding.<ActEditInfoBinding>inflateInternal(inflater, R.layout.act_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<ActEditInfoBinding>inflateInternal(inflater, R.layout.act_edit_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; its root must carry the act_edit_info tag, or the
   * mapper's tag check throws.
   */
  public static ActEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds ActEditInfoBindingImpl for this layout id, and that object is cast to this
    // type.
    return (ActEditInfoBinding)bind(component, view, R.layout.act_edit_info);
  }
}
