/*
 * Abstract data binding type for daka_select_banci_item_layout with static factories: inflate
 * builds a new view tree from the layout, and bind wraps a tree already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones that take
 * one, so every path ends in inflateInternal or the inherited bind.
 */
package com.cytalin.unificationattendancemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytalin.unificationattendancemodule.R;

public abstract class DakaSelectBanciItemLayoutBinding extends ViewDataBinding {
  /**
   * Called by the concrete subclass, which passes the count of observable fields it watches.
   */
  protected DakaSelectBanciItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DakaSelectBanciItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DakaSelectBanciItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DakaSelectBanciItemLayoutBinding>inflateInternal(inflater, R.layout.daka_select_banci_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DakaSelectBanciItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DakaSelectBanciItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root nothing is attached and the root's layout params from XML are ignored, so
    // the caller must add the view itself.
    return ViewDataBinding.<DakaSelectBanciItemLayoutBinding>inflateInternal(inflater, R.layout.daka_select_banci_item_layout, null, false, component);
  }

  public static DakaSelectBanciItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DakaSelectBanciItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build; the view must be the root inflated
    // from this layout.
    return (DakaSelectBanciItemLayoutBinding)bind(component, view, R.layout.daka_select_banci_item_layout);
  }
}
