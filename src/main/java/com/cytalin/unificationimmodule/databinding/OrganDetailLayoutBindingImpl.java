/*
 * Binds the organization detail screen. The included action bar binding goes in slot 1 and ten
 * id-mapped views go in slots 2 to 11; mapBindings pulls all of them from the root, and the
 * constructor passes them to the superclass. The organ info, organ entity, company and adapter
 * variables are only stored by their setters. Invalidation, the pending check, the lifecycle owner
 * and binding execution are each forwarded to the included action bar binding, so it always
 * refreshes together with this one.
 */
package com.cytalin.unificationimmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalin.unificationimmodule.BR;
import com.cytalin.unificationimmodule.R;

public class OrganDetailLayoutBindingImpl extends OrganDetailLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size of 12 matches the bindings array length passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Index 0 is the root view that contains the include. The action bar binding lands in slot
        // 1 and is inflated from the actionbar_layout of the other library's R class.
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_layout"},
            new int[] {1},
            new int[] {com.cytalin.instantmessage.library.R.layout.actionbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_view, 2);
        sViewsWithIds.put(R.id.linear_data, 3);
        sViewsWithIds.put(R.id.linear_organ_top, 4);
        sViewsWithIds.put(R.id.tv_organ_name, 5);
        sViewsWithIds.put(R.id.linear_organ_info, 6);
        sViewsWithIds.put(R.id.viewline1, 7);
        sViewsWithIds.put(R.id.linear_organ_opt, 8);
        sViewsWithIds.put(R.id.linear_manager, 9);
        sViewsWithIds.put(R.id.linear_share_join, 10);
        sViewsWithIds.put(R.id.net_status_view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrganDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = root at 0, include at 1, and ten id-mapped views at 2 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrganDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 3 (linear_data) is passed before slot 9 (linear_manager), which comes
        // before slot 6 (linear_organ_info).
        super(bindingComponent, root, 0
            , (com.cytalin.instantmessage.library.databinding.ActionbarLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.cytalin.unificationmanagement.library.customview.NetStatusView) bindings[11]
            , (com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is still all ones from its initializer at this point. invalidateAll resets
        // it to 0x10 and also invalidates the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the bit that belongs to no variable.
                mDirtyFlags = 0x10L;
        }
        // Marks the included action bar dirty too, so its pending state is set along with this
        // binding's.
        includeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (includeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to the final else and return false. A known id with an object
        // of the wrong type throws ClassCastException at the cast.
        if (BR.organInfo == variableId) {
            setOrganInfo((com.cytalin.unificationapilibrary.im.organ.entity.OrganInfoEntity) variable);
        }
        else if (BR.organEntity == variableId) {
            setOrganEntity((com.cytalin.unificationapilibrary.im.organ.entity.OrganEntity) variable);
        }
        else if (BR.company == variableId) {
            setCompany((com.cytalin.unificationapilibrary.login.entity.CompanyEntity) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.cytalin.unificationimmodule.ui.organ.adapter.OrganInfoFieldListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrganInfo(@Nullable com.cytalin.unificationapilibrary.im.organ.entity.OrganInfoEntity OrganInfo) {
        this.mOrganInfo = OrganInfo;
    }

    public void setOrganEntity(@Nullable com.cytalin.unificationapilibrary.im.organ.entity.OrganEntity OrganEntity) {
        this.mOrganEntity = OrganEntity;
    }

    public void setCompany(@Nullable com.cytalin.unificationapilibrary.login.entity.CompanyEntity Company) {
        this.mCompany = Company;
    }

    public void setAdapter(@Nullable com.cytalin.unificationimmodule.ui.organ.adapter.OrganInfoFieldListAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included action bar observes the same lifecycle as
        // this screen.
        includeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears its own flags first, then runs the include's pending bindings; the action bar
        // views are updated only through this call.
        executeBindingsOn(includeView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): organInfo
        flag 1 (0x2L): organEntity
        flag 2 (0x4L): company
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
