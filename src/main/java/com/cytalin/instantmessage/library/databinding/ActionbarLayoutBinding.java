/*
 * Gives typed access to the views of the common action bar through ten final view fields, which
 * the constructor sets once. Static factories either inflate R.layout.actionbar_layout or wrap a
 * view tree already inflated from it. ActionbarLayoutBindingImpl finds the views, casts them and
 * passes them into the constructor, and callers then read the fields directly. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin, so both
 * routes end in the same ViewDataBinding call for this layout id.
 */
package com.cytalin.instantmessage.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytalin.instantmessage.library.R;

/**
 * Binding for R.layout.actionbar_layout, the common action bar. One final field per view with an
 * id; the layout has no variables.
 */
public abstract class ActionbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView leftIcon1;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final LinearLayout linearActionbar;
    @NonNull
    public final LinearLayout linearActionbarRoot;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView rightIcon1;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleBottom;

    /**
     * The views arrive in this fixed parameter order, and the subclass casts its slots to match
     * it. _localFieldCount is the number of observed fields, which is 0 for this layout.
     */
    protected ActionbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView leftIcon1, TextView leftText, LinearLayout linearActionbar, LinearLayout linearActionbarRoot, ImageView rightIcon, ImageView rightIcon1, TextView rightText, TextView title, TextView titleBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.leftIcon1 = leftIcon1;
        this.leftText = leftText;
        this.linearActionbar = linearActionbar;
        this.linearActionbarRoot = linearActionbarRoot;
        this.rightIcon = rightIcon;
        this.rightIcon1 = rightIcon1;
        this.rightText = rightText;
        this.title = title;
        this.titleBottom = titleBottom;
    }

    @NonNull
    public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from R.layout.actionbar_layout, because the
     * lookup runs against that layout id.
     */
    public static ActionbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActionbarLayoutBinding) bind(component, view, R.layout.actionbar_layout);
    }
}
