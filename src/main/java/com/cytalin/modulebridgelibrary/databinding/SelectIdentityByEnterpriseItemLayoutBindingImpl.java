/*
 * Binds one row of the identity list. The name text shows the company's enterprise name, and the
 * check image follows a nullable Boolean. Each setter stores its value, ORs in that variable's
 * dirty bit and asks for a rebind. executeBindings later takes every pending bit at once and
 * pushes into the views only the expressions those bits touch. The invalidate bit is part of both
 * masks, so the first pass writes both views even if no setter has run.
 */
package com.cytalin.modulebridgelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytalin.modulebridgelibrary.BR;
import com.cytalin.modulebridgelibrary.R;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;

/**
 * tvIdentityName shows identity.enterpriseName; ivIdentitySelected is visible only when selected is
 * true. tvIdentityOrgan has no expression.
 * Dirty bits: 0x1 identity, 0x2 selected, 0x4 invalidateAll.
 */
public class SelectIdentityByEnterpriseItemLayoutBindingImpl extends SelectIdentityByEnterpriseItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
        // so the three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_identity_name, 1);
        sViewsWithIds.put(R.id.tv_identity_organ, 2);
        sViewsWithIds.put(R.id.iv_identity_selected, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SelectIdentityByEnterpriseItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectIdentityByEnterpriseItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here means no observable fields are tracked, which is why onFieldChange always
        // returns false. Slot 3 is the image view, and slots 1 and 2 are the two text views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with only the invalidate bit, so the first
        // executeBindings fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // A value of the wrong type throws ClassCastException at the cast. An unknown id changes
        // nothing and returns false.
        if (BR.identity == variableId) {
            setIdentity((CompanyEntity) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIdentity(@Nullable CompanyEntity Identity) {
        this.mIdentity = Identity;
        synchronized(this) {
            // The bit is ORed in, not assigned, so a pending selected or invalidate bit survives
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.identity);
        super.requestRebind();
    }

    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setter that runs after this step
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyEntity identity = mIdentity;
        Boolean selected = mSelected;
        String identityEnterpriseName = null;
        int selectedViewVISIBLEViewGONE = 0;

        // 0x5 is identity plus invalidate. For example, after only setSelected, dirtyFlags is 0x2
        // and 0x2 & 0x5 is 0, so the name is left alone. A null identity sets the text to null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (identity != null) {
                    // read identity.enterpriseName
                    identityEnterpriseName = identity.getEnterpriseName();
                }
        }
        // 0x6 is selected plus invalidate. safeUnbox turns a null Boolean into false, so
        // setSelected(null) gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(selected) ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = safeUnbox(selected) ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivIdentitySelected.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvIdentityName, identityEnterpriseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): identity
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
