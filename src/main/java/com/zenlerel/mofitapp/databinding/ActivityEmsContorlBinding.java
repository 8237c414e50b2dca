/*
 * Holds typed references to the views of the activity_ems_contorl layout and provides the static
 * ways to obtain them. The inflate overloads build the view tree from the layout. The bind
 * overloads wrap a tree that already exists. Both paths go through ViewDataBinding helpers, which
 * create the concrete subclass. That subclass passes each found view into the protected
 * constructor, so every public field is set once and never reassigned.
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
import androidx.fragment.app.FragmentContainerView;

import com.zenlerel.mofitapp.R;

/**
 * Binding for activity_ems_contorl: the control screen's toolbar and the host of its navigation graph.
 */
public abstract class ActivityEmsContorlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTip;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final ImageView imgPowTag;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView texChooseDevice;

  @NonNull
  public final TextView texControlModel;

  @NonNull
  public final TextView texDeviceId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View viewTopBg;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The superclass sizes
   * its listener slots from it. The view arguments arrive already found and cast, in exactly this
   * parameter order.
   */
  protected ActivityEmsContorlBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageTip, ImageView imageType, ImageView imageVideo, ImageView imgPowTag, FragmentContainerView navHostFragment, TextView texChooseDevice, TextView texControlModel, TextView texDeviceId, Toolbar toolbar, TextView tvStart, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTip = imageTip;
    this.imageType = imageType;
    this.imageVideo = imageVideo;
    this.imgPowTag = imgPowTag;
    this.navHostFragment = navHostFragment;
    this.texChooseDevice = texChooseDevice;
    this.texControlModel = texControlModel;
    this.texDeviceId = texDeviceId;
    this.toolbar = toolbar;
    this.tvStart = tvStart;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
   * called. With attachToRoot false, root only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static ActivityEmsContorlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply its own component, which inflateInternal hands on to the binding it
   * creates.
   */
  @NonNull
  @Deprecated
  public static ActivityEmsContorlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmsContorlBinding>inflateInternal(inflater, R.layout.activity_ems_contorl, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityEmsContorlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmsContorlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmsContorlBinding>inflateInternal(inflater, R.layout.activity_ems_contorl, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_ems_contorl. bind checks that tree
   * against this layout id and fails on a tree from another layout.
   */
  public static ActivityEmsContorlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmsContorlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmsContorlBinding)bind(component, view, R.layout.activity_ems_contorl);
  }
}
