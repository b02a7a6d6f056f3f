/*
 * Abstract data binding type for the fragment_mounthdata layout. inflate creates a new view tree
 * from it and bind attaches to one already inflated; each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its overload taking one.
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

public abstract class FragmentMounthdataBinding extends ViewDataBinding {
  protected FragmentMounthdataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMounthdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root right away; false only uses root for the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMounthdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMounthdataBinding>inflateInternal(inflater, R.layout.fragment_mounthdata, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMounthdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMounthdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the XML root's layout params are dropped and the caller attaches the view.
    return ViewDataBinding.<FragmentMounthdataBinding>inflateInternal(inflater, R.layout.fragment_mounthdata, null, false, component);
  }

  public static FragmentMounthdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMounthdataBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_mounthdata tree; the cast fails if the mapper returns
    // another binding type.
    return (FragmentMounthdataBinding)bind(component, view, R.layout.fragment_mounthdata);
  }
}
