/*
 * Holds typed references to the views of the act_record_share layout, so callers reach them as
 * fields instead of looking each one up by id. The static inflate overloads build that layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already
 * inflated from it. Both paths return a subclass instance, which fills the fields through the
 * protected constructor. Every view field is final and marked non-null, so a binding keeps the
 * same view objects for its whole life.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;

public abstract class ActRecordShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final ImageView imageFace;

  @NonNull
  public final ImageView imageFaceBg;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView texControlModel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtLocalAlbum;

  @NonNull
  public final TextView txtMaxStrength;

  @NonNull
  public final TextView txtMoments;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtQQ;

  @NonNull
  public final TextView txtRecord;

  @NonNull
  public final TextView txtSina;

  @NonNull
  public final TextView txtTrainingVolume;

  @NonNull
  public final TextView txtWX;

  @NonNull
  public final TextView txtXLL;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewInfoBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopBg;

  /**
   * Typed as ConstraintLayout, unlike viewTopBg, which is a plain View, so callers can use
   * layout-specific calls on it.
   */
  @NonNull
  public final ConstraintLayout viewTopBg1;

  /**
   * Views arrive in the same order as the field declarations, so a subclass must pass each view in
   * its own slot. _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  protected ActRecordShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCode, ImageView imageFace, ImageView imageFaceBg, ImageView imageLogo,
      TextView texControlModel, Toolbar toolbar, TextView tvStart, TextView txt1, TextView txt2,
      TextView txtDate, TextView txtDes, TextView txtLocalAlbum, TextView txtMaxStrength,
      TextView txtMoments, TextView txtName, TextView txtQQ, TextView txtRecord, TextView txtSina,
      TextView txtTrainingVolume, TextView txtWX, TextView txtXLL, View viewBottomBg,
      View viewInfoBg, View viewLine, View viewTopBg, ConstraintLayout viewTopBg1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCode = imageCode;
    this.imageFace = imageFace;
    this.imageFaceBg = imageFaceBg;
    this.imageLogo = imageLogo;
    this.texControlModel = texControlModel;
    this.toolbar = toolbar;
    this.tvStart = tvStart;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtDate = txtDate;
    this.txtDes = txtDes;
    this.txtLocalAlbum = txtLocalAlbum;
    this.txtMaxStrength = txtMaxStrength;
    this.txtMoments = txtMoments;
    this.txtName = txtName;
    this.txtQQ = txtQQ;
    this.txtRecord = txtRecord;
    this.txtSina = txtSina;
    this.txtTrainingVolume = txtTrainingVolume;
    this.txtWX = txtWX;
    this.txtXLL = txtXLL;
    this.viewBottomBg = viewBottomBg;
    this.viewInfoBg = viewInfoBg;
    this.viewLine = viewLine;
    this.viewTopBg = viewTopBg;
    this.viewTopBg1 = viewTopBg1;
  }

  @NonNull
  public static ActRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters for the layout's top view.
    return ViewDataBinding.<ActRecordShareBinding>inflateInternal(inflater, R.layout.act_record_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the top view are not resolved against any
    // parent, so the returned root view carries no layout parameters from the XML.
    return ViewDataBinding.<ActRecordShareBinding>inflateInternal(inflater, R.layout.act_record_share, null, false, component);
  }

  public static ActRecordShareBinding bind(@NonNull View view) {
    // Follows the same default-component rule as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActRecordShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by act_record_share, so the cast holds only for a view inflated from
    // that layout.
    return (ActRecordShareBinding)bind(component, view, R.layout.act_record_share);
  }
}
