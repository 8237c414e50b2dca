/*
 * Exposes the views of the fragment_edit_info layout as final fields, together with two bindable
 * variables: an EditInfoViewModel and a PerfectInfoFragment.ProxyClick. The views include name,
 * height and weight inputs, a radio group with two buttons, a toolbar, guidelines, plain views,
 * labels and images. Both setters are abstract, so a subclass decides how a new value is stored
 * and when views refresh. The getters return the stored fields, which are null until set. Static
 * factories inflate R.layout.fragment_edit_info or attach to an existing view, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import com.zenlerel.usercenter.ui.fragment.PerfectInfoFragment;
import com.zenlerel.usercenter.viewmodel.EditInfoViewModel;

public abstract class FragmentEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView imgPortrait;

  /**
   * Typed as a TextView, not an ImageView, despite its img prefix.
   */
  @NonNull
  public final TextView imgSet;

  /**
   * leftLine and rightLine are ConstraintLayout Guidelines. They only position other views and
   * draw nothing themselves.
   */
  @NonNull
  public final Guideline leftLine;

  /**
   * The sex choice is held in radioSex and the two RadioButton fields that follow. None of them is
   * tied to a bindable variable in this class.
   */
  @NonNull
  public final RadioGroup radioSex;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWomen;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBMI;

  @NonNull
  public final TextView tvBirthLabel;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvHeight;

  /**
   * tvName is an EditText and accepts input, unlike the other tv-prefixed fields, which are plain
   * TextViews.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView txtBMI;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtHeightTip;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final TextView txtWeightTip;

  /**
   * viewBirthday and viewLine1 to viewLine5 are typed as plain View, so they expose no text or
   * image API.
   */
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

  /**
   * viewTopBg is an ImageView, unlike the other view-prefixed fields, which are plain Views.
   */
  @NonNull
  public final ImageView viewTopBg;

  @Bindable
  protected EditInfoViewModel mViewModel;

  /**
   * Independent of the view model and also null until setClick is called. Handlers reading it must
   * allow for null.
   */
  @Bindable
  protected PerfectInfoFragment.ProxyClick mClick;

  /**
   * Takes 32 views in a fixed parameter order. Many of them share a type, TextView most of all, so
   * two swapped arguments still compile but leave a field holding the wrong view.
   */
  protected FragmentEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etHeight, EditText etWeight, ImageView imgPortrait, TextView imgSet,
      Guideline leftLine, RadioGroup radioSex, RadioButton rbMan, RadioButton rbWomen,
      Guideline rightLine, Toolbar toolBar, TextView tvBMI, TextView tvBirthLabel,
      TextView tvBirthday, TextView tvHeight, EditText tvName, TextView tvNumber, TextView tvWeight,
      TextView txtBMI, TextView txtHeight, TextView txtHeightTip, TextView txtPhone, TextView txtSex,
      TextView txtWeight, TextView txtWeightTip, View viewBirthday, View viewLine1, View viewLine2,
      View viewLine3, View viewLine4, View viewLine5, ImageView viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.imgPortrait = imgPortrait;
    this.imgSet = imgSet;
    this.leftLine = leftLine;
    this.radioSex = radioSex;
    this.rbMan = rbMan;
    this.rbWomen = rbWomen;
    this.rightLine = rightLine;
    this.toolBar = toolBar;
    this.tvBMI = tvBMI;
    this.tvBirthLabel = tvBirthLabel;
    this.tvBirthday = tvBirthday;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvWeight = tvWeight;
    this.txtBMI = txtBMI;
    this.txtHeight = txtHeight;
    this.txtHeightTip = txtHeightTip;
    this.txtPhone = txtPhone;
    this.txtSex = txtSex;
    this.txtWeight = txtWeight;
    this.txtWeightTip = txtWeightTip;
    this.viewBirthday = viewBirthday;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Abstract: how a new model reaches mViewModel and the views is left to the subclass. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable EditInfoViewModel viewModel);

  @Nullable
  public EditInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, like setViewModel. Accepts null and is set separately from the model.
   */
  public abstract void setClick(@Nullable PerfectInfoFragment.ProxyClick click);

  @Nullable
  public PerfectInfoFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_edit_info and casts the result to this type.
   */
  public static FragmentEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditInfoBinding)bind(component, view, R.layout.fragment_edit_info);
  }
}
