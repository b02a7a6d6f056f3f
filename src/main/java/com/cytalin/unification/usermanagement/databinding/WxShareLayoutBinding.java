/*
 * Declares a binding type for wx_share_layout that has no view fields and no variables. Its
 * inflate and bind overloads pass R.layout.wx_share_layout to ViewDataBinding and use
 * DataBindingUtil's default component when none is given.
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

public abstract class WxShareLayoutBinding extends ViewDataBinding {
  protected WxShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only forwards the local field count the subclass supplies.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WxShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WxShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only provides layout
    // parameters.
    return ViewDataBinding.<WxShareLayoutBinding>inflateInternal(inflater, R.layout.wx_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WxShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WxShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WxShareLayoutBinding>inflateInternal(inflater, R.layout.wx_share_layout, null, false, component);
  }

  public static WxShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WxShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and wx_share_layout.
    return (WxShareLayoutBinding)bind(component, view, R.layout.wx_share_layout);
  }
}
