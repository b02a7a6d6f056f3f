/*
 * Gives typed access to the invitation share page. Six final view fields cover the company
 * selector card, the enterprise and organisation texts, the category list and two share cards, and
 * there are two bindable variables. The getters read the protected fields directly. The setters
 * are abstract, and InvitationLayoutBindingImpl implements them by storing the value, marking it
 * dirty and requesting a rebind that copies shareParams into the two texts. The factories either
 * inflate R.layout.invitation_layout or wrap an existing tree, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.cytalin.modulebridgelibrary.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytalin.modulebridgelibrary.R;
import com.cytalin.modulebridgelibrary.activity.InvitationShareActivity;
import com.meetsl.scardview.SCardView;

import java.util.Map;

/**
 * Typed view holder for R.layout.invitation_layout, with the variables invitationShareActivity and
 * shareParams.
 */
public abstract class InvitationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerCategory;
    @NonNull
    public final SCardView scardviewInvitationSelectCompany;
    @NonNull
    public final SCardView scardviewShareDownload;
    @NonNull
    public final SCardView scardviewShareJoin;
    @NonNull
    public final TextView tvInvitationEnterprise;
    @NonNull
    public final TextView tvInvitationOrgan;

    @Bindable
    protected InvitationShareActivity mInvitationShareActivity;

    /**
     * Only the keys "enterpriseName" and "organName" are read, and any other entries have no
     * effect on this layout.
     */
    @Bindable
    protected Map<String, String> mShareParams;

    protected InvitationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerCategory, SCardView scardviewInvitationSelectCompany,
        SCardView scardviewShareDownload, SCardView scardviewShareJoin,
        TextView tvInvitationEnterprise, TextView tvInvitationOrgan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerCategory = recyclerCategory;
        this.scardviewInvitationSelectCompany = scardviewInvitationSelectCompany;
        this.scardviewShareDownload = scardviewShareDownload;
        this.scardviewShareJoin = scardviewShareJoin;
        this.tvInvitationEnterprise = tvInvitationEnterprise;
        this.tvInvitationOrgan = tvInvitationOrgan;
    }

    public abstract void setInvitationShareActivity(@Nullable InvitationShareActivity invitationShareActivity);

    @Nullable
    public InvitationShareActivity getInvitationShareActivity() {
        return mInvitationShareActivity;
    }

    /**
     * Null is allowed, and in the Impl a null map clears both texts.
     */
    public abstract void setShareParams(@Nullable Map<String, String> shareParams);

    @Nullable
    public Map<String, String> getShareParams() {
        return mShareParams;
    }

    @NonNull
    public static InvitationLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InvitationLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<InvitationLayoutBinding>inflateInternal(inflater, R.layout.invitation_layout, root, attachToRoot, component);
    }

    @NonNull
    public static InvitationLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InvitationLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<InvitationLayoutBinding>inflateInternal(inflater, R.layout.invitation_layout, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from R.layout.invitation_layout.
     */
    public static InvitationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvitationLayoutBinding bind(@NonNull View view, Object component) {
        return (InvitationLayoutBinding)bind(component, view, R.layout.invitation_layout);
    }
}
