/*
 * Fills a login-device row from a map, showing its "loginDevice", "loginDeviceType" and
 * "loginTime" values in three text views. setLoginUser stores the map and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears both bits under the lock and rewrites
 * all three texts when either bit is set.
 */
package com.cytalin.unification.usermanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalin.unification.usermanagement.BR;
import com.cytalin.unification.usermanagement.R;

public class LoginDeviceItemLayoutBindingImpl extends LoginDeviceItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the delete view has an id; slots 0 to 3 hold the root and the three bound text
        // views.
        sViewsWithIds.put(R.id.tv_delete_device, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LoginDeviceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the three bound texts and the delete view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginDeviceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the invalidate bit. The first pass
                // then sets all three texts, to null if no map has been given yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loginUser == variableId) {
            setLoginUser((java.util.Map) variable);
        }
        else {
            // Unknown ids return false and change nothing; a value that isn't a Map throws
            // ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginUser(@Nullable java.util.Map LoginUser) {
        this.mLoginUser = LoginUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginUser);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared in one locked step, so a setLoginUser that races with this pass
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.util.Map loginUser = mLoginUser;
        java.lang.String loginUserLoginDevice = null;
        java.lang.String loginUserLoginDeviceType = null;
        java.lang.String loginUserLoginTime = null;

        // 0x3 covers both the map bit and the invalidate bit. A null map or a missing key leaves
        // that text null, and a value that isn't a String throws ClassCastException.
        if ((dirtyFlags & 0x3L) != 0) {
                if (loginUser != null) {
                    // read loginUser["loginDevice"]
                    loginUserLoginDevice = (java.lang.String) loginUser.get("loginDevice");
                    // read loginUser["loginDeviceType"]
                    loginUserLoginDeviceType = (java.lang.String) loginUser.get("loginDeviceType");
                    // read loginUser["loginTime"]
                    loginUserLoginTime = (java.lang.String) loginUser.get("loginTime");
                }
        }
        // Example: a map holding only "loginTime" shows that value in the third text and sets the
        // first two to null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, loginUserLoginDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loginUserLoginDeviceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, loginUserLoginTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginUser
        flag 1 (0x2L): null
    flag mapping end*/
}
