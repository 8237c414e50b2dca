/*
 * Exposes the two views of fragment_nano_video: a SwipeRefreshLayout and the SwipeRecyclerView
 * that holds the video list. inflate creates the tree and bind wraps an existing one. Both hand
 * back the concrete subclass, which supplies the views to the constructor. The fields are final,
 * so a binding always points at the tree it was made from.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.zenlerel.mofitapp.R;

/**
 * Binding for fragment_nano_video: the refreshable list of videos.
 */
public abstract class FragmentNanoVideoBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Called only by the subclass with views it has found and cast. _localFieldCount is the number
   * of observable fields the superclass must watch.
   */
  protected FragmentNanoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Relies on the default component, null unless one was set through DataBindingUtil. If
   * attachToRoot is false, the caller adds the root itself.
   */
  @NonNull
  public static FragmentNanoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNanoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNanoVideoBinding>inflateInternal(inflater, R.layout.fragment_nano_video, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the tree is returned unattached.
   */
  @NonNull
  public static FragmentNanoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNanoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNanoVideoBinding>inflateInternal(inflater, R.layout.fragment_nano_video, null, false, component);
  }

  /**
   * The view must be the root of fragment_nano_video; bind fails on a tree from another layout.
   */
  public static FragmentNanoVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNanoVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNanoVideoBinding)bind(component, view, R.layout.fragment_nano_video);
  }
}
