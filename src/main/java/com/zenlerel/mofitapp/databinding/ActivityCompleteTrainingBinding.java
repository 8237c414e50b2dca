/*
 * Provides typed fields for the views of the activity_complete_training layout: a toolbar, a share
 * image, tip title and description text, several result text views, a background and a divider
 * line. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view already inflated from it. In either case a subclass fills every
 * final, non-null field once through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;

public abstract class ActivityCompleteTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView tipDes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCloseDevice;

  @NonNull
  public final TextView txtHighestStrength;

  @NonNull
  public final TextView txtRecord;

  @NonNull
  public final TextView txtTD;

  @NonNull
  public final TextView txtTipTitle;

  @NonNull
  public final TextView txtTrainDuration;

  @NonNull
  public final TextView txtTrainingVolume;

  @NonNull
  public final TextView txtXLL;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Parameters mirror the field declaration order, so a subclass must pass each view in its own
   * slot. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ActivityCompleteTrainingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageShare, TextView tipDes, Toolbar toolbar,
      TextView txtCloseDevice, TextView txtHighestStrength, TextView txtRecord, TextView txtTD,
      TextView txtTipTitle, TextView txtTrainDuration, TextView txtTrainingVolume, TextView txtXLL,
      View viewBg, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageShare = imageShare;
    this.tipDes = tipDes;
    this.toolbar = toolbar;
    this.txtCloseDevice = txtCloseDevice;
    this.txtHighestStrength = txtHighestStrength;
    this.txtRecord = txtRecord;
    this.txtTD = txtTD;
    this.txtTipTitle = txtTipTitle;
    this.txtTrainDuration = txtTrainDuration;
    this.txtTrainingVolume = txtTrainingVolume;
    this.txtXLL = txtXLL;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityCompleteTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With it false, root only
    // supplies layout parameters for the top view.
    return ViewDataBinding.<ActivityCompleteTrainingBinding>inflateInternal(inflater, R.layout.activity_complete_training, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the top view's layout_ attributes are not applied, so
    // the caller sets layout parameters when adding the view.
    return ViewDataBinding.<ActivityCompleteTrainingBinding>inflateInternal(inflater, R.layout.activity_complete_training, null, false, component);
  }

  public static ActivityCompleteTrainingBinding bind(@NonNull View view) {
    // Follows the same default-component rule as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteTrainingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by activity_complete_training, so the cast holds only for a view
    // inflated from that layout.
    return (ActivityCompleteTrainingBinding)bind(component, view, R.layout.activity_complete_training);
  }
}
