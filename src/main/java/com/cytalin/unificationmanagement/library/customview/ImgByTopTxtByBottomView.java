/*
 * Reads android:src and android:text from the XML attributes and stacks an ImageView over a
 * TextView, both wrap-content and centred horizontally.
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
 * An image with a text below it, from android:src and android:text.
 */
public class ImgByTopTxtByBottomView extends LinearLayout {

    public ImgByTopTxtByBottomView(Context context) {
        // With no attributes, the image and text stay empty.
        this(context, null);
    }

    public ImgByTopTxtByBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView imageView = new ImageView(context);
        TextView textView = new TextView(context);
        // The indices below follow this array: 0 is src, 1 is text; an attribute left out yields
        // null.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        imageView.setImageDrawable(a.getDrawable(0));
        textView.setText(a.getText(1));
        // Recycled once both values are read; the TypedArray must not be used after this.
        a.recycle();
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
