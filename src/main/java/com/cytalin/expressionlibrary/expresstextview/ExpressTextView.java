/*
 * TextView that passes text through FaceData.toFaceText in the setText overload the shorter
 * overloads call into, so face codes show as faces; null passes through as null.
 */
package com.cytalin.expressionlibrary.expresstextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytalin.expressionlibrary.expressdata.FaceData;

/**
 * 显示带表情代码的消息文字
 */
public class ExpressTextView extends TextView {

    public ExpressTextView(Context context) {
        super(context);
    }

    public ExpressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(FaceData.toFaceText(text), type);
    }
}
