/*
 * Gives typed access to one row of an identity list grouped by enterprise. Final fields hold a
 * selected-mark image and the name and organisation texts, and there are two bindable values:
 * identity, a CompanyEntity, and selected. The getters return the protected fields as last stored,
 * and the setters are abstract. inflate builds a row from
 * R.layout.select_identity_by_enterprise_item_layout, bind wraps an existing tree, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.cytalin.modulebridgelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytalin.modulebridgelibrary.R;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;

/**
 * Typed view holder for R.layout.select_identity_by_enterprise_item_layout, with the variables
 * identity and selected.
 */
public abstract class SelectIdentityByEnterpriseItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIdentitySelected;
    @NonNull
    public final TextView tvIdentityName;
    @NonNull
    public final TextView tvIdentityOrgan;

    @Bindable
    protected CompanyEntity mIdentity;

    /**
     * This is a boxed Boolean, so null is a third state apart from true and false.
     */
    @Bindable
    protected Boolean mSelected;

    /**
     * _localFieldCount is the number of observed fields the base class tracks for this layout.
     */
    protected SelectIdentityByEnterpriseItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivIdentitySelected, TextView tvIdentityName,
        TextView tvIdentityOrgan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIdentitySelected = ivIdentitySelected;
        this.tvIdentityName = tvIdentityName;
        this.tvIdentityOrgan = tvIdentityOrgan;
    }

    public abstract void setIdentity(@Nullable CompanyEntity identity);

    @Nullable
    public CompanyEntity getIdentity() {
        return mIdentity;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static SelectIdentityByEnterpriseItemLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectIdentityByEnterpriseItemLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SelectIdentityByEnterpriseItemLayoutBinding>inflateInternal(inflater, R.layout.select_identity_by_enterprise_item_layout, root, attachToRoot, component);
    }

    /**
     * The view must be the root of a tree inflated from this row layout.
     */
    public static SelectIdentityByEnterpriseItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectIdentityByEnterpriseItemLayoutBinding bind(@NonNull View view, Object component) {
        return (SelectIdentityByEnterpriseItemLayoutBinding)bind(component, view, R.layout.select_identity_by_enterprise_item_layout);
    }
}
