/*
 * Abstract binding for one login-device row. It keeps the delete view and the loginUser map the
 * row reads, and offers static factories tied to login_device_item_layout. The setter is abstract,
 * so the concrete binding can set its dirty bit and rebind, while the getter only returns the
 * stored map.
 */
package com.cytalin.unification.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytalin.unification.usermanagement.R;

public abstract class LoginDeviceItemLayoutBinding extends ViewDataBinding {
  /**
   * The only view in the row with an id, and so the only view exposed to callers.
   */
  @NonNull
  public final android.widget.TextView tvDeleteDevice;

  /**
   * Raw Map; the concrete binding reads its "loginDevice", "loginDeviceType" and "loginTime"
   * entries and casts each to String.
   */
  @Bindable
  protected java.util.Map mLoginUser;

  protected LoginDeviceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDeleteDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeleteDevice = tvDeleteDevice;
  }

  public abstract void setLoginUser(@Nullable java.util.Map loginUser);

  @Nullable
  public java.util.Map getLoginUser() {
    return mLoginUser;
  }

  @NonNull
  public static LoginDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The four-argument form takes the component explicitly; the shorter overloads pass the
    // default one.
    return ViewDataBinding.<LoginDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.login_device_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the row comes back detached.
    return ViewDataBinding.<LoginDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.login_device_item_layout, null, false, component);
  }

  public static LoginDeviceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginDeviceItemLayoutBinding)bind(component, view, R.layout.login_device_item_layout);
  }
}
