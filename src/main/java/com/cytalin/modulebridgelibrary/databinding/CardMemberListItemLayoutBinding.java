/*
 * Gives typed access to a member list item's avatar, name and identity views, held in final fields
 * that the constructor sets once. Both factories use the default binding component. inflate builds
 * a new item from R.layout.card_member_list_item_layout, and bind wraps a view tree inflated from
 * that layout.
 */
package com.cytalin.modulebridgelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytalin.modulebridgelibrary.R;
import com.cytalin.unificationmanagement.library.customview.RoundImageView;

/**
 * Typed view holder for R.layout.card_member_list_item_layout. The layout has no variables.
 */
public abstract class CardMemberListItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView ivMemberAvator;
    @NonNull
    public final TextView tvMemberIdentity;
    @NonNull
    public final TextView tvMemberName;

    protected CardMemberListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView ivMemberAvator, TextView tvMemberIdentity, TextView tvMemberName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMemberAvator = ivMemberAvator;
        this.tvMemberIdentity = tvMemberIdentity;
        this.tvMemberName = tvMemberName;
    }

    /**
     * attachToRoot true adds the item to root at once, while false uses root only for layout
     * parameters.
     */
    @NonNull
    public static CardMemberListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return ViewDataBinding.<CardMemberListItemLayoutBinding>inflateInternal(inflater, R.layout.card_member_list_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result to this type, so the view must come from card_member_list_item_layout.
     */
    public static CardMemberListItemLayoutBinding bind(@NonNull View view) {
        return (CardMemberListItemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.card_member_list_item_layout);
    }
}
