/*
 * Builds the white action bar binding from an inflated view tree. The static table gives
 * mapBindings the slot for each id, the private constructor passes the ten slots to the base
 * fields, and invalidateAll sets the dirty flag and asks for a rebind. No variables exist, so
 * setVariable, onFieldChange and executeBindings only answer or clear the flag, and no view is
 * ever rewritten by a rebind.
 */
package com.cytalin.instantmessage.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytalin.instantmessage.library.R;

/**
 * The root LinearLayout (linear_actionbar_root) is slot 0; the nine views with ids take slots 1
 * to 9.
 */
public class ActionbarLayoutWhiteBindingImpl extends ActionbarLayoutWhiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to the index in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_actionbar, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.left_icon1, 3);
        sViewsWithIds.put(R.id.left_text, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.title_bottom, 6);
        sViewsWithIds.put(R.id.right_text, 7);
        sViewsWithIds.put(R.id.right_icon1, 8);
        sViewsWithIds.put(R.id.right_icon, 9);
    }

    public ActionbarLayoutWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 has to stay one above the highest slot index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActionbarLayoutWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the base constructor, not the slots. For example, slot 9
        // (right_icon) becomes rightIcon and slot 8 (right_icon1) becomes rightIcon1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.linearActionbarRoot.setTag(null);
        setRootTag(root);
        // Sets the flag from the field initializer's all-ones value down to 1, so
        // hasPendingBindings stays true until executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
