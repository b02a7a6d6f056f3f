/*
 * Centered dialog asking for one text value. The title becomes both the heading and the input
 * hint, and the type chooses single- or multi-line entry. OK closes and returns the trimmed text;
 * Cancel closes without a result.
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
 * 文本输入框，确定时返回输入的文字
 */
public class EditTextDialog extends BaseDialog {

    /**
     * Shown as the heading and appended to the hint prefix "请输入".
     */
    private String title;
    /*1 单行文字，其他 多行文字*/
    private int type;

    public EditTextDialog(Context context, String title, int type) {
        super(context, R.layout.common_input_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.CENTER, false, true);
        this.title = title;
        this.type = type;
    }

    @Override
    public void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_input_title)).setText(title);
        final EditText etInput = (EditText) contentView.findViewById(R.id.et_input);
        etInput.setHint("请输入" + title);
        // Only 1 gives single-line entry; any other value, 0 included, gives multi-line.
        if (type == 1) {
            etInput.setSingleLine(true);
        } else {
            // MULTI_LINE is a flag and must be combined with TYPE_CLASS_TEXT, since the flag alone
            // sets no input class.
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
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
                // Trimmed, so input that is only whitespace returns an empty string, not null.
                tipCloseAndReturn(etInput.getText().toString().trim());
            }
        }, null));
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of the screen width, for example 864 px on a 1080 px screen.
        params.width = (int) (DisplayUtil.widthPixels * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
