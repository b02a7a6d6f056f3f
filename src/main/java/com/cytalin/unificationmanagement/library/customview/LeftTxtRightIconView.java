/*
 * Reads android:src and android:text from the XML attributes and lays out a TextView then an
 * ImageView in a horizontal row, centred vertically.
 */
package com.cytalin.unificationmanagement.library.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Drop-down selector: a text with an icon at its right, from android:text and android:src.
 */
public class LeftTxtRightIconView extends LinearLayout {

    public LeftTxtRightIconView(Context context) {
        this(context, null);
    }

    public LeftTxtRightIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView textView = new TextView(context);
        ImageView imageView = new ImageView(context);
        // Index 0 is src and 1 is text, in the order of this array; a missing attribute gives
        // null, leaving that child empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        imageView.setImageDrawable(a.getDrawable(0));
        textView.setText(a.getText(1));
        a.recycle();
        // The text is added first, so it sits to the left of the icon.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
