package com.cytalin.unificationmanagement.library.customview.titleleftview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * NewTitleView with the value aligned left, next to the title.
 */
public class NewTitleLeftView extends NewTitleView {

    public NewTitleLeftView(Context context) {
        this(context, null);
    }

    public NewTitleLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvValue.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Binding adapter used by the generated binding classes.
     */
    public static void setselectTypeLabel(NewTitleLeftView view, String label, String value) {
        view.setSelectType(label, value);
    }
}
