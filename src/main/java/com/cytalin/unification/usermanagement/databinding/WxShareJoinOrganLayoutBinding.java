/*
 * Declares the binding type for the invitation layout. It exposes six row LinearLayouts and a
 * bindable WXShareActivity variable. WXShareActivity inflates the layout through DataBindingUtil,
 * passes itself to setWxShareActivity and attaches click listeners to the row fields. The static
 * inflate and bind overloads all resolve against R.layout.wx_share_join_organ_layout and use
 * DataBindingUtil's default component when none is given.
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

public abstract class WxShareJoinOrganLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linearCollect;

  @NonNull
  public final android.widget.LinearLayout linearCopyShareByApp;

  @NonNull
  public final android.widget.LinearLayout linearCopyShareUrl;

  @NonNull
  public final android.widget.LinearLayout linearJoinHelp;

  @NonNull
  public final android.widget.LinearLayout linearMoments;

  @NonNull
  public final android.widget.LinearLayout linearWeixin;

  @Bindable
  protected com.cytalin.unification.usermanagement.ui.setting.activity.WXShareActivity mWxShareActivity;

  /**
   * The rows are stored in alphabetical parameter order, so each argument must match its field.
   */
  protected WxShareJoinOrganLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linearCollect,
      android.widget.LinearLayout linearCopyShareByApp,
      android.widget.LinearLayout linearCopyShareUrl,
      android.widget.LinearLayout linearJoinHelp,
      android.widget.LinearLayout linearMoments,
      android.widget.LinearLayout linearWeixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearCollect = linearCollect;
    this.linearCopyShareByApp = linearCopyShareByApp;
    this.linearCopyShareUrl = linearCopyShareUrl;
    this.linearJoinHelp = linearJoinHelp;
    this.linearMoments = linearMoments;
    this.linearWeixin = linearWeixin;
  }

  public abstract void setWxShareActivity(@Nullable com.cytalin.unification.usermanagement.ui.setting.activity.WXShareActivity wxShareActivity);

  @Nullable
  public com.cytalin.unification.usermanagement.ui.setting.activity.WXShareActivity getWxShareActivity() {
    // Returns null until setWxShareActivity has been called.
    return mWxShareActivity;
  }

  @NonNull
  public static WxShareJoinOrganLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WxShareJoinOrganLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the invitation layout and returns its binding, typed through the generic parameter.
    return ViewDataBinding.<WxShareJoinOrganLayoutBinding>inflateInternal(inflater, R.layout.wx_share_join_organ_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WxShareJoinOrganLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WxShareJoinOrganLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return ViewDataBinding.<WxShareJoinOrganLayoutBinding>inflateInternal(inflater, R.layout.wx_share_join_organ_layout, null, false, component);
  }

  public static WxShareJoinOrganLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WxShareJoinOrganLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and the invitation layout.
    return (WxShareJoinOrganLayoutBinding)bind(component, view, R.layout.wx_share_join_organ_layout);
  }
}
