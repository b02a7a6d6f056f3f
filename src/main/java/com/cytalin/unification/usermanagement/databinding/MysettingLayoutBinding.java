/*
 * Declares the binding type for the mysetting layout. It exposes the layout's id'd views as final
 * fields and a bindable user, and leaves the body of setUser to the concrete subclass. Every
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.mysetting_layout, and the
 * overloads without a component pass DataBindingUtil's default one. MySettingActivity gets an
 * instance through DataBindingUtil.setContentView, reads fields such as ivUserHead and calls
 * setUser on resume.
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

public abstract class MysettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.cytalin.unificationmanagement.library.customview.RoundImageView ivUserHead;

  @NonNull
  public final android.widget.ImageView leftIcon;

  @NonNull
  public final android.widget.LinearLayout linearAccountMobile;

  @NonNull
  public final android.widget.LinearLayout linearActionbarRoot;

  @NonNull
  public final android.widget.LinearLayout linearContactMode;

  @NonNull
  public final android.widget.LinearLayout linearLoginDevice;

  @NonNull
  public final android.widget.LinearLayout linearSwitchCompany;

  @NonNull
  public final android.widget.LinearLayout linearSysAccount;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected com.cytalin.unificationapilibrary.user.db.entity.DbUser mUser;

  /**
   * The subclass passes views already cast from its mapped array, together with a local field
   * count of 0.
   */
  protected MysettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cytalin.unificationmanagement.library.customview.RoundImageView ivUserHead,
      android.widget.ImageView leftIcon,
      android.widget.LinearLayout linearAccountMobile,
      android.widget.LinearLayout linearActionbarRoot,
      android.widget.LinearLayout linearContactMode,
      android.widget.LinearLayout linearLoginDevice,
      android.widget.LinearLayout linearSwitchCompany,
      android.widget.LinearLayout linearSysAccount,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHead = ivUserHead;
    this.leftIcon = leftIcon;
    this.linearAccountMobile = linearAccountMobile;
    this.linearActionbarRoot = linearActionbarRoot;
    this.linearContactMode = linearContactMode;
    this.linearLoginDevice = linearLoginDevice;
    this.linearSwitchCompany = linearSwitchCompany;
    this.linearSysAccount = linearSysAccount;
    this.title = title;
  }

  /**
   * The concrete implementation stores the value, marks it dirty and schedules a rebind. Passing
   * null clears the name and mobile texts on the next pass.
   */
  public abstract void setUser(@Nullable com.cytalin.unificationapilibrary.user.db.entity.DbUser user);

  @Nullable
  public com.cytalin.unificationapilibrary.user.db.entity.DbUser getUser() {
    // Returns the last value given to setUser, or null before any call.
    return mUser;
  }

  @NonNull
  public static MysettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MysettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates mysetting_layout and returns its binding, typed through the generic parameter.
    return ViewDataBinding.<MysettingLayoutBinding>inflateInternal(inflater, R.layout.mysetting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MysettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MysettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<MysettingLayoutBinding>inflateInternal(inflater, R.layout.mysetting_layout, null, false, component);
  }

  public static MysettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MysettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this view and mysetting_layout to this
    // type.
    return (MysettingLayoutBinding)bind(component, view, R.layout.mysetting_layout);
  }
}
