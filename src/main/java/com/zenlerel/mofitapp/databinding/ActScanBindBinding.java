/*
 * Gives typed field access to the views of the act_scan_bind layout: a toolbar and title, a
 * ViewPager2 with a MagicIndicator, a device ListView, a progress bar, a scan image and several
 * background and mask views. The inflate overloads create the layout, and the bind overloads wrap
 * a view already inflated from it. Both return a subclass instance whose constructor fills these
 * final fields once.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlerel.common.weight.indicator.MagicIndicator;
import com.zenlerel.mofitapp.R;

public abstract class ActScanBindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final ListView listDevice;

  /**
   * Typed as com.zenlerel.common.weight.indicator.MagicIndicator, so the layout must declare that
   * exact view class at this id for the cast in the subclass to succeed.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView texTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSetMatching;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBgContent;

  @NonNull
  public final View viewMask;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the field declaration order, so a subclass must pass each view in its
   * matching position.
   */
  protected ActScanBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageScan, ListView listDevice, MagicIndicator magicIndicator,
      ProgressBar progressBar, TextView texTitle, Toolbar toolbar, TextView txtSetMatching,
      View viewBg, View viewBg2, View viewBgContent, View viewMask, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageScan = imageScan;
    this.listDevice = listDevice;
    this.magicIndicator = magicIndicator;
    this.progressBar = progressBar;
    this.texTitle = texTitle;
    this.toolbar = toolbar;
    this.txtSetMatching = txtSetMatching;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
    this.viewBgContent = viewBgContent;
    this.viewMask = viewMask;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActScanBindBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActScanBindBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters. If it is true, the inflated
    // tree is added to root.
    return ViewDataBinding.<ActScanBindBinding>inflateInternal(inflater, R.layout.act_scan_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActScanBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActScanBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view gets no layout parameters from its layout_ attributes.
    return ViewDataBinding.<ActScanBindBinding>inflateInternal(inflater, R.layout.act_scan_bind, null, false, component);
  }

  public static ActScanBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActScanBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by act_scan_bind, so the cast holds only for a view inflated from that
    // layout.
    return (ActScanBindBinding)bind(component, view, R.layout.act_scan_bind);
  }
}
