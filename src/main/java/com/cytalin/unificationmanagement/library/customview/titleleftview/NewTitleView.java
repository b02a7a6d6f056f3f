package com.cytalin.unificationmanagement.library.customview.titleleftview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalin.unificationmanagement.library.customview.titleleftview.entity.SelectType;

/**
 * Row with a title (android:text) on the left and the chosen value on the right. The value's
 * label is shown; the label and value are kept for getSelectType().
 */
public class NewTitleView extends LinearLayout {

    protected TextView tvTitle;
    protected TextView tvValue;
    private SelectType selectType;

    public NewTitleView(Context context) {
        this(context, null);
    }

    public NewTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setPadding(0, 0, 20, 0);
        tvValue = new TextView(context);
        tvValue.setTextColor(0xFF999999);
        tvValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(a.getText(0));
        a.recycle();
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setSelectType(String labelName, String labelValue) {
        setSelectType(new SelectType(labelName, labelValue));
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        tvValue.setText(selectType == null ? "" : selectType.getLabelName());
    }

    /**
     * Null until a value is set.
     */
    public SelectType getSelectType() {
        return selectType;
    }
}
