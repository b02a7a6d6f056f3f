/*
 * Abstract binding for the mymenu_activity layout. It holds fourteen views with ids as public
 * final fields, plus two bindable variables: the MyMenuActivity and the DbUser. The constructor
 * receives the views already found in the inflated layout and stores each one once. The variable
 * setters are abstract so the concrete binding can handle its own dirty bits, while the getters
 * only return the stored fields. The static inflate and bind methods tie this type to
 * R.layout.mymenu_activity, and the short forms fill in the default binding component.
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

public abstract class MymenuActivityBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final, set once by the constructor, so callers can use the
   * fields without checks after inflate or bind.
   */
  @NonNull
  public final android.widget.ImageView leftIcon;

  @NonNull
  public final com.cytalin.unificationmanagement.library.customview.RoundImageView leftRivTou;

  @NonNull
  public final android.widget.LinearLayout linearAbout;

  @NonNull
  public final android.widget.LinearLayout linearActionbarRoot;

  @NonNull
  public final android.widget.LinearLayout linearAppCache;

  @NonNull
  public final android.widget.LinearLayout linearShare;

  @NonNull
  public final android.widget.LinearLayout linearSystemset;

  @NonNull
  public final android.widget.LinearLayout linearUpdatePwd;

  @NonNull
  public final android.widget.LinearLayout linearUserInfo;

  @NonNull
  public final android.widget.LinearLayout linearUserPrivilege;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvAbout;

  @NonNull
  public final android.widget.TextView tvTemplate;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * Returned by getMyMenuActivity and changed through the abstract setter.
   */
  @Bindable
  protected com.cytalin.unification.usermanagement.ui.setting.activity.MyMenuActivity mMyMenuActivity;

  /**
   * Nullable; getUser returns null until a user has been set.
   */
  @Bindable
  protected com.cytalin.unificationapilibrary.user.db.entity.DbUser mUser;

  /**
   * The view arguments come in alphabetical order of their field names, and each is assigned to
   * the field of the same name. A subclass must pass them in exactly this order.
   */
  protected MymenuActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView leftIcon,
      com.cytalin.unificationmanagement.library.customview.RoundImageView leftRivTou,
      android.widget.LinearLayout linearAbout,
      android.widget.LinearLayout linearActionbarRoot,
      android.widget.LinearLayout linearAppCache,
      android.widget.LinearLayout linearShare,
      android.widget.LinearLayout linearSystemset,
      android.widget.LinearLayout linearUpdatePwd,
      android.widget.LinearLayout linearUserInfo,
      android.widget.LinearLayout linearUserPrivilege,
      android.widget.TextView title,
      android.widget.TextView tvAbout,
      android.widget.TextView tvTemplate,
      android.widget.TextView tvVersion) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.leftRivTou = leftRivTou;
    this.linearAbout = linearAbout;
    this.linearActionbarRoot = linearActionbarRoot;
    this.linearAppCache = linearAppCache;
    this.linearShare = linearShare;
    this.linearSystemset = linearSystemset;
    this.linearUpdatePwd = linearUpdatePwd;
    this.linearUserInfo = linearUserInfo;
    this.linearUserPrivilege = linearUserPrivilege;
    this.title = title;
    this.tvAbout = tvAbout;
    this.tvTemplate = tvTemplate;
    this.tvVersion = tvVersion;
  }

  public abstract void setMyMenuActivity(@Nullable com.cytalin.unification.usermanagement.ui.setting.activity.MyMenuActivity myMenuActivity);

  @Nullable
  public com.cytalin.unification.usermanagement.ui.setting.activity.MyMenuActivity getMyMenuActivity() {
    return mMyMenuActivity;
  }

  public abstract void setUser(@Nullable com.cytalin.unificationapilibrary.user.db.entity.DbUser user);

  @Nullable
  public com.cytalin.unificationapilibrary.user.db.entity.DbUser getUser() {
    return mUser;
  }

  @NonNull
  public static MymenuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MymenuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached layout.
    return ViewDataBinding.<MymenuActivityBinding>inflateInternal(inflater, R.layout.mymenu_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MymenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MymenuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout, with no parent and not attached.
    return ViewDataBinding.<MymenuActivityBinding>inflateInternal(inflater, R.layout.mymenu_activity, null, false, component);
  }

  public static MymenuActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MymenuActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general bind result for this layout id to this type.
    return (MymenuActivityBinding)bind(component, view, R.layout.mymenu_activity);
  }
}
