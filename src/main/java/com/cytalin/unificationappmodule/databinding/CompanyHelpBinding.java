/*
 * Abstract binding base for the company_help layout. It exposes the tvBack view and the bindable
 * showInfoMap value that implementations push into the layout. All its static inflate and bind
 * overloads end in the data-binding library's inflateInternal or bind calls with
 * R.layout.company_help, and they use the default component when none is given.
 */
package com.cytalin.unificationappmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytalin.unificationappmodule.R;

public abstract class CompanyHelpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvBack;

  @Bindable
  protected java.util.Map mShowInfoMap;

  protected CompanyHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
  }

  /**
   * Implementations store the map and schedule a rebind; reads go through getShowInfoMap below.
   */
  public abstract void setShowInfoMap(@Nullable java.util.Map showInfoMap);

  @Nullable
  public java.util.Map getShowInfoMap() {
    return mShowInfoMap;
  }

  @NonNull
  public static CompanyHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompanyHelpBinding>inflateInternal(inflater, R.layout.company_help, root, attachToRoot, component);
  }

  @NonNull
  public static CompanyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CompanyHelpBinding>inflateInternal(inflater, R.layout.company_help, null, false, component);
  }

  public static CompanyHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view was inflated from
    // company_help.
    return (CompanyHelpBinding)bind(component, view, R.layout.company_help);
  }
}
