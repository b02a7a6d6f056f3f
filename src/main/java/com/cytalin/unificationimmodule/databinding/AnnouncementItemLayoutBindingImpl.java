/*
 * Binds the announcement row. mapBindings fills a three-slot array from the root view: slot 0 is
 * the root LinearLayout, and slots 1 and 2 hold the two views listed in sViewsWithIds. The
 * constructor hands those two TextViews to the superclass. The announcement, message JSON and
 * identity variables arrive through setVariable, and their setters only store them.
 * executeBindings only clears the dirty bits, so no view is written from these variables. All
 * dirty state is one long read and written under the instance lock.
 */
package com.cytalin.unificationimmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalin.unificationimmodule.BR;
import com.cytalin.unificationimmodule.R;

public class AnnouncementItemLayoutBindingImpl extends AnnouncementItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match an index cast in the private constructor: slot 1 becomes the
        // timestamp TextView and slot 2 the content TextView.
        sViewsWithIds.put(R.id.timestamp, 1);
        sViewsWithIds.put(R.id.tv_announce_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AnnouncementItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: the root at index 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnnouncementItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's existing tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran right after super(), so mDirtyFlags is all ones here.
        // invalidateAll narrows it to 0x8 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the bit that belongs to no variable, so a full invalidation
                // leaves the three variable bits clear.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than the three known ones, so the caller can tell the
        // variable is not in this layout. A known id paired with an object of the wrong type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.announcement == variableId) {
            setAnnouncement((com.cytalin.unificationapilibrary.im.chat.entity.ImChatMessageEntity) variable);
        }
        else if (BR.messageContentJson == variableId) {
            setMessageContentJson((org.json.JSONObject) variable);
        }
        else if (BR.identity == variableId) {
            setIdentity((com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnnouncement(@Nullable com.cytalin.unificationapilibrary.im.chat.entity.ImChatMessageEntity Announcement) {
        this.mAnnouncement = Announcement;
    }

    public void setMessageContentJson(@Nullable org.json.JSONObject MessageContentJson) {
        this.mMessageContentJson = MessageContentJson;
    }

    public void setIdentity(@Nullable com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity Identity) {
        this.mIdentity = Identity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcement
        flag 1 (0x2L): messageContentJson
        flag 2 (0x4L): identity
        flag 3 (0x8L): null
    flag mapping end*/
}
