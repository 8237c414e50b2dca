/*
 * Typed handle on the act_train_video layout. The inflate overloads and bind all pass
 * R.layout.act_train_video to ViewDataBinding, whose mapper creates ActTrainVideoBindingImpl. That
 * class collects the five views with ids and passes them to the constructor, where they become
 * final public fields, including the CourseTrainPlayVideo player and the download progress views.
 */
package com.zenlerel.moduletrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.zenlerel.moduletrain.ui.weight.CourseTrainPlayVideo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.moduletrain.R;

/**
 * Binding for the act_train_video layout; it exposes the views that carry ids and declares no variables.
 */
public abstract class ActTrainVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final CourseTrainPlayVideo videoPlayer;

  protected ActTrainVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumb, ProgressBar pbDownload, TextView tvDownload, TextView tvProgress, CourseTrainPlayVideo videoPlayer) {
    // _localFieldCount counts observable fields to watch; with no variables the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumb = imgThumb;
    this.pbDownload = pbDownload;
    this.tvDownload = tvDownload;
    this.tvProgress = tvProgress;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActTrainVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTrainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the caller must add the
    // view.
    return ViewDataBinding.<ActTrainVideoBinding>inflateInternal(inflater, R.layout.act_train_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActTrainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTrainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no parent layout params until the caller attaches it.
    return ViewDataBinding.<ActTrainVideoBinding>inflateInternal(inflater, R.layout.act_train_video, null, false, component);
  }

  public static ActTrainVideoBinding bind(@NonNull View view) {
    // The view must be a root inflated from act_train_video with its layout tag; a missing or
    // foreign tag makes the mapper throw.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTrainVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the mapper returns ActTrainVideoBindingImpl for this layout id.
    return (ActTrainVideoBinding)bind(component, view, R.layout.act_train_video);
  }
}
