/*
 * Input field whose setSpanText shows face codes as faces while the text, and so getText, keeps
 * the codes; plain setText does no conversion.
 */
package com.cytalin.expressionlibrary.expresstextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cytalin.expressionlibrary.expressdata.FaceData;

/**
 * 可输入表情的输入框：文字中保存表情代码，显示为表情
 */
public class ExpressEditTextView extends EditText {

    public ExpressEditTextView(Context context) {
        super(context);
    }

    public ExpressEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(String text) {
        setText(FaceData.toFaceText(text));
    }
}
