/*
 * Binding entry points for the app_info_detail_layout layout. Each inflate overload inflates that
 * layout, and bind wraps an existing view. The shorter overloads pass DataBindingUtil's default
 * component on to the deprecated overloads that take an explicit component.
 */
package com.cytalin.unificationappmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytalin.unificationappmodule.R;

public abstract class AppInfoDetailLayoutBinding extends ViewDataBinding {
  protected AppInfoDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AppInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<AppInfoDetailLayoutBinding>inflateInternal(inflater, R.layout.app_info_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AppInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params that depend on a parent are not
    // applied.
    return ViewDataBinding.<AppInfoDetailLayoutBinding>inflateInternal(inflater, R.layout.app_info_detail_layout, null, false, component);
  }

  public static AppInfoDetailLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppInfoDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which layout this view came from.
    return (AppInfoDetailLayoutBinding)bind(component, view, R.layout.app_info_detail_layout);
  }
}
