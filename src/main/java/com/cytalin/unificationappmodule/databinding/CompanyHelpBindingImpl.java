/*
 * Fills seven text views of the company help layout from string entries of showInfoMap.
 * setShowInfoMap stores the map, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the object lock, then reads the
 * keys and writes each text view. The tv_back view is only looked up by id and handed to the base
 * class; nothing is bound to it.
 */
package com.cytalin.unificationappmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalin.unificationappmodule.BR;
import com.cytalin.unificationappmodule.R;

public class CompanyHelpBindingImpl extends CompanyHelpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_back goes to slot 8 because it is the one view found by id rather than by binding
        // tag; slots 0 to 7 are the tagged root and text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 8);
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public CompanyHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total: 0 is the root, 1 to 7 are the bound text views and 8 is tv_back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CompanyHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after mapping so the binding markers no longer sit on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Forces the first bind pass to write all seven texts, even if no map is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; the pass still writes the
                // texts because its mask 0x3 also covers 0x2.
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
        // Only BR.showInfoMap is accepted; any other id returns false and changes nothing. A value
        // that is not a Map fails the cast.
        if (BR.showInfoMap == variableId) {
            setShowInfoMap((java.util.Map) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowInfoMap(@Nullable java.util.Map ShowInfoMap) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new map.
        this.mShowInfoMap = ShowInfoMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable property and then schedules the bind pass; the texts
        // are not updated inside this call.
        notifyPropertyChanged(BR.showInfoMap);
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
            // The flags are copied and cleared inside the lock, so a setter running at the same
            // time raises a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map showInfoMap = mShowInfoMap;
        java.lang.String showInfoMapTitle = null;
        java.lang.String showInfoMapPartytitle1 = null;
        java.lang.String showInfoMapPartydesc1 = null;
        java.lang.String showInfoMapPartytitle2 = null;
        java.lang.String showInfoMapPartydesc2 = null;
        java.lang.String showInfoMapPartytitle3 = null;
        java.lang.String showInfoMapPartydesc3 = null;

        // Mask 0x3 matches a map change (0x1), a full invalidate (0x2) or the initial all-ones
        // value; for example, after construction and one setShowInfoMap call the flags are 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null map every local stays null and each text view receives null. A
                // missing key also yields null, and a value that is not a String fails its cast.
                if (showInfoMap != null) {
                    // read showInfoMap["title"]
                    showInfoMapTitle = (java.lang.String) showInfoMap.get("title");
                    // read showInfoMap["partyTitle1"]
                    showInfoMapPartytitle1 = (java.lang.String) showInfoMap.get("partyTitle1");
                    // read showInfoMap["partyDesc1"]
                    showInfoMapPartydesc1 = (java.lang.String) showInfoMap.get("partyDesc1");
                    // read showInfoMap["partyTitle2"]
                    showInfoMapPartytitle2 = (java.lang.String) showInfoMap.get("partyTitle2");
                    // read showInfoMap["partyDesc2"]
                    showInfoMapPartydesc2 = (java.lang.String) showInfoMap.get("partyDesc2");
                    // read showInfoMap["partyTitle3"]
                    showInfoMapPartytitle3 = (java.lang.String) showInfoMap.get("partyTitle3");
                    // read showInfoMap["partyDesc3"]
                    showInfoMapPartydesc3 = (java.lang.String) showInfoMap.get("partyDesc3");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text view 1 gets title; 2 and 3 get partyTitle1 and partyDesc1; 4 and 5 get the
            // second pair; 6 and 7 get the third pair.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, showInfoMapTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, showInfoMapPartytitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showInfoMapPartydesc1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, showInfoMapPartytitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, showInfoMapPartydesc2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, showInfoMapPartytitle3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, showInfoMapPartydesc3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showInfoMap
        flag 1 (0x2L): null
    flag mapping end*/
}
