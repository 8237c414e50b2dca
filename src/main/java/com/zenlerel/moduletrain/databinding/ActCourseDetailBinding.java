/*
 * Typed handle on the act_course_detail layout. inflate and bind return a binding whose final
 * fields already point at the views with ids, so callers need no findViewById. Every inflate
 * overload passes R.layout.act_course_detail to ViewDataBinding.inflateInternal and bind passes it
 * to ViewDataBinding.bind, and the mapper then builds ActCourseDetailBindingImpl, which feeds the
 * views to the constructor.
 */
package com.zenlerel.moduletrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.moduletrain.R;

/**
 * Binding for the act_course_detail layout; it exposes the views that carry ids and declares no variables.
 */
public abstract class ActCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvStart;

  protected ActCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPic, RecyclerView recyclerView, Toolbar toolbar, TextView tvDesc, TextView tvJoin, TextView tvStart) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPic = imgPic;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvJoin = tvJoin;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<ActCourseDetailBinding>inflateInternal(inflater, R.layout.act_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActCourseDetailBinding>inflateInternal(inflater, R.layout.act_course_detail, null, false, component);
  }

  public static ActCourseDetailBinding bind(@NonNull View view) {
    // For a view already inflated from act_course_detail; a root with no tag or with another
    // layout's tag makes the mapper throw.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActCourseDetailBindingImpl for this layout id.
    return (ActCourseDetailBinding)bind(component, view, R.layout.act_course_detail);
  }
}
