/*
 * A centred single-line text input dialog, prefilled with an initial value, that returns the
 * trimmed text when the user confirms. initView sets the title, optionally switches the keyboard
 * to digits, places the cursor after the prefill, and wires cancel and OK buttons through
 * ClickProxy. getParams makes the window 80% of the screen width.
 */
package com.cytalin.commonunification.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cytalin.commonunification.R;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;

/**
 * 单行输入框，带初始值；确定时返回输入的文字
 */
public class SingleTxtInputDialog extends BaseDialog {

    private String title;
    private String value;
    /*"2" 只能输入数字*/
    private String inputType;

    public SingleTxtInputDialog(Context context, String title, String value, String inputType) {
        super(context, R.layout.common_input_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.CENTER, false, true);
        this.title = title;
        this.value = value;
        this.inputType = inputType;
    }

    @Override
    public void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_input_title)).setText(title);
        final EditText etInput = (EditText) contentView.findViewById(R.id.et_input);
        // Single-line mode is set before the numeric type so the field stays one line in both
        // cases.
        etInput.setSingleLine(true);
        if ("2".equals(inputType)) {
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (value != null) {
            etInput.setText(value);
            // Placing the cursor at value.length() puts it at the end of the prefill, so typing
            // appends rather than inserting at the start.
            etInput.setSelection(value.length());
        }
        contentView.findViewById(R.id.tv_input_cancel).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        }, null));
        contentView.findViewById(R.id.tv_input_ok).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is trimmed and can be an empty string; it is not checked against
                // inputType, so numeric mode rests only on the keyboard.
                tipCloseAndReturn(etInput.getText().toString().trim());
            }
        }, null));
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of the screen width truncated to int, for example 1080 px gives 864 px.
        params.width = (int) (DisplayUtil.widthPixels * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
