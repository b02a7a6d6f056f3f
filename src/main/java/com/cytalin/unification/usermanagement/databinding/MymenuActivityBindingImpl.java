/*
 * Binds a menu layout to two variables, an activity and a user, and writes the user's real name
 * and mobile number into two text views. The public constructor locates every view once with
 * mapBindings. The private constructor hands the id'd views to the superclass and keeps slots 0–2
 * itself. Setters store a variable, set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the instance lock and refreshes the texts only when a
 * bit in mask 0x6 is set.
 */
package com.cytalin.unification.usermanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalin.unification.usermanagement.BR;
import com.cytalin.unification.usermanagement.R;

public class MymenuActivityBindingImpl extends MymenuActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the array that mapBindings fills. Indices 3–16
        // follow the three views kept at 0–2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_actionbar_root, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.left_icon, 5);
        sViewsWithIds.put(R.id.left_riv_tou, 6);
        sViewsWithIds.put(R.id.linear_user_info, 7);
        sViewsWithIds.put(R.id.linear_share, 8);
        sViewsWithIds.put(R.id.linear_systemset, 9);
        sViewsWithIds.put(R.id.linear_update_pwd, 10);
        sViewsWithIds.put(R.id.linear_app_cache, 11);
        sViewsWithIds.put(R.id.linear_user_privilege, 12);
        sViewsWithIds.put(R.id.linear_about, 13);
        sViewsWithIds.put(R.id.tv_about, 14);
        sViewsWithIds.put(R.id.tv_version, 15);
        sViewsWithIds.put(R.id.tv_template, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MymenuActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 is the highest index in sViewsWithIds (16) plus one. If a mapped
        // index were raised without raising this size, indexing would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MymenuActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange returns false.
        // Slots are passed in the superclass constructor's order, not in index order: slot 5 comes
        // first and slot 3 comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.cytalin.unificationmanagement.library.customview.RoundImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the view is mapped, its tag is cleared so it no longer carries the binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to root, so a later lookup of the binding for that view can find it.
        setRootTag(root);
        // Runs last, after every field is assigned. The first pass then sees the 0x4 bit and
        // writes the text views even if no user was ever set, which leaves them with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the bit with no variable behind it, and 0x4 &
                // 0x6 = 0x4, so a full invalidate still rewrites both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or by invalidateAll has not yet been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave everything unchanged. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.myMenuActivity == variableId) {
            setMyMenuActivity((com.cytalin.unification.usermanagement.ui.setting.activity.MyMenuActivity) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.cytalin.unificationapilibrary.user.db.entity.DbUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyMenuActivity(@Nullable com.cytalin.unification.usermanagement.ui.setting.activity.MyMenuActivity MyMenuActivity) {
        this.mMyMenuActivity = MyMenuActivity;
        synchronized(this) {
            // executeBindings tests only mask 0x6, so this bit alone changes no view. It still
            // keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myMenuActivity);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // are applied in one pass.
        super.requestRebind();
    }

    public void setUser(@Nullable com.cytalin.unificationapilibrary.user.db.entity.DbUser User) {
        this.mUser = User;
        synchronized(this) {
            // 0x2 lies inside mask 0x6, so the next pass rereads the user and rewrites both texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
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
            // The flags are copied and zeroed under the lock. A setter running during the pass
            // then sets fresh bits for the following pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUserRealName = null;
        java.lang.String userUserMobile = null;
        // mUser is read into a local once, so both getters use the same object even if setUser
        // replaces it meanwhile.
        com.cytalin.unificationapilibrary.user.db.entity.DbUser user = mUser;

        // After only setUser, flags are 0x2 and 0x2 & 0x6 = 2, so the user is read. After only
        // setMyMenuActivity, 0x1 & 0x6 = 0 and this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null user leaves both strings null, so the texts are cleared rather than
                // keeping the previous user's values.
                if (user != null) {
                    // read user.userRealName
                    userUserRealName = user.getUserRealName();
                    // read user.userMobile
                    userUserMobile = user.getUserMobile();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userUserRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userUserMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myMenuActivity
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
