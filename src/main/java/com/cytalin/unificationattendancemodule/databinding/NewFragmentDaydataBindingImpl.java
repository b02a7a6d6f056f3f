/*
 * Concrete binding for new_fragment_daydata. A static table gives 47 views with ids a slot each,
 * mapBindings fills a 48-slot array from the inflated tree, and the constructor hands slots 1 to
 * 47 to the superclass's view fields in order while keeping slot 0, the root. Two variables,
 * dayStatisticsData and dayFragment, can be set by BR id through setVariable or by their setters.
 * The setters only store the reference and executeBindings only clears the dirty flags, so nothing
 * in this class writes to the views.
 */
package com.cytalin.unificationattendancemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalin.unificationattendancemodule.BR;
import com.cytalin.unificationattendancemodule.R;

public class NewFragmentDaydataBindingImpl extends NewFragmentDaydataBinding  {

    /**
     * No included layouts in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Declared nullable but always filled by the static block that follows.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array; slot 0 is the root, so
        // these run 1 to 47 and must stay in step with the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_progress_early_out, 1);
        sViewsWithIds.put(R.id.iv_progress_kuang, 2);
        sViewsWithIds.put(R.id.iv_progress_later, 3);
        sViewsWithIds.put(R.id.iv_progress_leave, 4);
        sViewsWithIds.put(R.id.iv_progress_out, 5);
        sViewsWithIds.put(R.id.iv_progress_que, 6);
        sViewsWithIds.put(R.id.iv_progress_sign, 7);
        sViewsWithIds.put(R.id.iv_progress_trip, 8);
        sViewsWithIds.put(R.id.linear_attend, 9);
        sViewsWithIds.put(R.id.linear_attend_all, 10);
        sViewsWithIds.put(R.id.linear_attend_out, 11);
        sViewsWithIds.put(R.id.linear_early_out, 12);
        sViewsWithIds.put(R.id.linear_early_rank_nodata, 13);
        sViewsWithIds.put(R.id.linear_kuang, 14);
        sViewsWithIds.put(R.id.linear_later, 15);
        sViewsWithIds.put(R.id.linear_later_rank_nodata, 16);
        sViewsWithIds.put(R.id.linear_leave, 17);
        sViewsWithIds.put(R.id.linear_out, 18);
        sViewsWithIds.put(R.id.linear_que, 19);
        sViewsWithIds.put(R.id.linear_rank_later, 20);
        sViewsWithIds.put(R.id.linear_rank_zaodao, 21);
        sViewsWithIds.put(R.id.linear_sign, 22);
        sViewsWithIds.put(R.id.linear_trip, 23);
        sViewsWithIds.put(R.id.net_status_view, 24);
        sViewsWithIds.put(R.id.rank_early_first, 25);
        sViewsWithIds.put(R.id.rank_early_second, 26);
        sViewsWithIds.put(R.id.rank_early_third, 27);
        sViewsWithIds.put(R.id.rank_later_first, 28);
        sViewsWithIds.put(R.id.rank_later_second, 29);
        sViewsWithIds.put(R.id.rank_later_third, 30);
        sViewsWithIds.put(R.id.tv_attend_daka_count, 31);
        sViewsWithIds.put(R.id.tv_attend_out_count, 32);
        sViewsWithIds.put(R.id.tv_attend_total_count, 33);
        sViewsWithIds.put(R.id.tv_early_out, 34);
        sViewsWithIds.put(R.id.tv_kuang, 35);
        sViewsWithIds.put(R.id.tv_later, 36);
        sViewsWithIds.put(R.id.tv_leave, 37);
        sViewsWithIds.put(R.id.tv_out, 38);
        sViewsWithIds.put(R.id.tv_que, 39);
        sViewsWithIds.put(R.id.tv_sign, 40);
        sViewsWithIds.put(R.id.tv_trip, 41);
        sViewsWithIds.put(R.id.view_line_early1, 42);
        sViewsWithIds.put(R.id.view_line_early2, 43);
        sViewsWithIds.put(R.id.view_line_later1, 44);
        sViewsWithIds.put(R.id.view_line_later2, 45);
        sViewsWithIds.put(R.id.xiala_kaoqin_stat_select_attendgroup, 46);
        sViewsWithIds.put(R.id.xiala_kaoqin_stat_select_time, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewFragmentDaydataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 slots: the root plus the 47 entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private NewFragmentDaydataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, as no observable fields are tracked; the slots follow in the order
        // of the superclass constructor's parameters, and each cast must match the view's class in
        // the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (com.cytalin.unificationmanagement.library.customview.NetStatusView) bindings[24]
            , (com.cytalin.unificationmanagement.library.customview.ImgByTopTxtByBottomView) bindings[25]
            , (com.cytalin.unificationmanagement.library.customview.ImgByTopTxtByBottomView) bindings[26]
            , (com.cytalin.unificationmanagement.library.customview.ImgByTopTxtByBottomView) bindings[27]
            , (com.cytalin.unificationmanagement.library.customview.ImgByTopTxtByBottomView) bindings[28]
            , (com.cytalin.unificationmanagement.library.customview.ImgByTopTxtByBottomView) bindings[29]
            , (com.cytalin.unificationmanagement.library.customview.ImgByTopTxtByBottomView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            , (com.cytalin.unificationmanagement.library.customview.LeftTxtRightIconView) bindings[46]
            , (com.cytalin.unificationmanagement.library.customview.LeftTxtRightIconView) bindings[47]
            );
        // Slot 0 is the root LinearLayout; its layout tag is cleared and setRootTag links this
        // binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which the flag mapping below ties to no variable; bits 0 and 1
                // belong to the two variables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a binding is pending; the lock pairs with the writes in
                // invalidateAll and executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; ids other than these two return false and store nothing.
        if (BR.dayStatisticsData == variableId) {
            // The cast throws ClassCastException if the value is not a DayStatisticsDataEntity;
            // null passes.
            setDayStatisticsData((com.cytalin.unificationapilibrary.attendance.entity.DayStatisticsDataEntity) variable);
        }
        else if (BR.dayFragment == variableId) {
            setDayFragment((com.cytalin.unificationattendancemodule.ui.attendancestatistics.fragment.DayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDayStatisticsData(@Nullable com.cytalin.unificationapilibrary.attendance.entity.DayStatisticsDataEntity DayStatisticsData) {
        // Only keeps the reference: no dirty bit is set and requestRebind is not called.
        this.mDayStatisticsData = DayStatisticsData;
    }

    public void setDayFragment(@Nullable com.cytalin.unificationattendancemodule.ui.attendancestatistics.fragment.DayFragment DayFragment) {
        // Same as setDayStatisticsData: the reference is stored with no rebind.
        this.mDayFragment = DayFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits, including both variable bits, without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dayStatisticsData
        flag 1 (0x2L): dayFragment
        flag 2 (0x4L): null
    flag mapping end*/
}
