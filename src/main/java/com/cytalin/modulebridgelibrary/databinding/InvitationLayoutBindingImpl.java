/*
 * Builds the invitation page binding and keeps its two texts in step with shareParams. The setters
 * and setVariable store a value, OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears the flags under the lock, and it rewrites both texts only when the flags
 * include shareParams or invalidateAll. mapBindings fills seven slots from the id table, and the
 * constructor passes six to the base fields and keeps the root, which has no id, in mboundView0.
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
import com.cytalin.modulebridgelibrary.activity.InvitationShareActivity;

import java.util.Map;

/**
 * tvInvitationEnterprise shows shareParams["enterpriseName"] and tvInvitationOrgan shows
 * shareParams["organName"]. invitationShareActivity is declared but no expression reads it.
 * Dirty bits: 0x1 invitationShareActivity, 0x2 shareParams, 0x4 invalidateAll.
 */
public class InvitationLayoutBindingImpl extends InvitationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the six ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scardview_invitation_select_company, 1);
        sViewsWithIds.put(R.id.tv_invitation_enterprise, 2);
        sViewsWithIds.put(R.id.tv_invitation_organ, 3);
        sViewsWithIds.put(R.id.recycler_category, 4);
        sViewsWithIds.put(R.id.scardview_share_download, 5);
        sViewsWithIds.put(R.id.scardview_share_join, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InvitationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InvitationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order: slot 4 (the recycler) comes first, then the
        // cards in slots 1, 5 and 6, then the texts in slots 2 and 3.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.meetsl.scardview.SCardView) bindings[1]
            , (com.meetsl.scardview.SCardView) bindings[5]
            , (com.meetsl.scardview.SCardView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which the 0x6 mask in executeBindings catches, so a full
                // invalidate always rewrites both texts.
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
        // Ids are matched against BR constants. A value that is not an InvitationShareActivity
        // throws ClassCastException, and so does a non-Map for shareParams, though the map's key
        // and value types go unchecked. Unknown ids return false and change nothing.
        if (BR.invitationShareActivity == variableId) {
            setInvitationShareActivity((InvitationShareActivity) variable);
        }
        else if (BR.shareParams == variableId) {
            setShareParams((Map<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInvitationShareActivity(@Nullable InvitationShareActivity InvitationShareActivity) {
        this.mInvitationShareActivity = InvitationShareActivity;
        synchronized(this) {
            // Sets only bit 0x1, which lies outside the 0x6 mask, so setting the activity alone
            // updates no view.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified before the rebind runs, while the views still
        // show the old text.
        notifyPropertyChanged(BR.invitationShareActivity);
        super.requestRebind();
    }

    public void setShareParams(@Nullable Map<String, String> ShareParams) {
        this.mShareParams = ShareParams;
        synchronized(this) {
            // Example: flags 0 | 0x2 = 0x2, and 0x2 & 0x6 = 0x2, so the next executeBindings
            // rewrites both texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shareParams);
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
            // Copies and then clears under the lock, so a setter running meanwhile sets bits for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that both lookups use the same map.
        Map<String, String> shareParams = mShareParams;
        String shareParamsEnterpriseName = null;
        String shareParamsOrganName = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null map leaves both strings null, so both texts are cleared, while a missing
                // key clears only its own text.
                if (shareParams != null) {
                    // read shareParams["enterpriseName"]
                    shareParamsEnterpriseName = shareParams.get("enterpriseName");
                    // read shareParams["organName"]
                    shareParamsOrganName = shareParams.get("organName");
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a map holding only enterpriseName "A" shows A and clears the organ text.
            TextViewBindingAdapter.setText(this.tvInvitationEnterprise, shareParamsEnterpriseName);
            TextViewBindingAdapter.setText(this.tvInvitationOrgan, shareParamsOrganName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invitationShareActivity
        flag 1 (0x2L): shareParams
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
