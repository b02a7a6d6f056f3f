/*
 * Declares a binding type for recommend_layout that has no view fields and no variables. It only
 * offers inflate and bind overloads. Each passes R.layout.recommend_layout to ViewDataBinding and
 * uses DataBindingUtil's default component when none is given.
 */
package com.cytalin.unification.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytalin.unification.usermanagement.R;

public abstract class RecommendLayoutBinding extends ViewDataBinding {
  /**
   * Passes the subclass's local field count straight through. Nothing else is stored.
   */
  protected RecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the inflated view to root and using root only for layout
    // parameters.
    return ViewDataBinding.<RecommendLayoutBinding>inflateInternal(inflater, R.layout.recommend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecommendLayoutBinding>inflateInternal(inflater, R.layout.recommend_layout, null, false, component);
  }

  public static RecommendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding ViewDataBinding finds for this view and recommend_layout.
    return (RecommendLayoutBinding)bind(component, view, R.layout.recommend_layout);
  }
}
