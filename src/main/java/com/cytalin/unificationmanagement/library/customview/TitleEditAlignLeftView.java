/*
 * Builds a horizontal form row in code: a wrap-width title followed by a borderless single-line
 * input that takes the rest of the width, both filled from the layout's text and hint attributes.
 */
package com.cytalin.unificationmanagement.library.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Form row: a title on the left and an input after it. The layout may give android:text (title)
 * and android:hint (input).
 */
public class TitleEditAlignLeftView extends LinearLayout {

    private TextView tvTitle;
    private EditText editText;

    public TitleEditAlignLeftView(Context context) {
        // Passing null attrs leaves both attributes unset, so the title and hint start empty.
        this(context, null);
    }

    public TitleEditAlignLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setPadding(0, 0, 20, 0);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        // Indexes 0 and 1 below follow the order of this array; the TypedArray is recycled only
        // after both are read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        tvTitle.setText(a.getText(0));
        editText.setHint(a.getText(1));
        a.recycle();
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the input fill whatever width the title leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }
}
