/*
 * Shows a title, a message and one or two buttons from hint_dialog_layout. The constructor only
 * stores title, msg and showCancel; BaseDialog calls initView on the first tipShow. So changing
 * these values after that first show does not reach the views. 取消 just closes; 确定 closes and
 * passes null to the tipShow callback.
 */
package com.cytalin.unificationmanagement.library.customview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.unificationmanagement.library.R;

/**
 * Message box. With showCancel it asks for confirmation (取消 / 确定); without it is a notice
 * with one button. The callback runs only on 确定.
 */
public class HintDialog extends BaseDialog {

    private String title;
    private String msg;
    private boolean showCancel;

    public HintDialog(Context context, String msg, boolean showCancel) {
        // An empty title, like null, hides the title view.
        this(context, "", msg, showCancel);
    }

    public HintDialog(Context context, String title, String msg, boolean showCancel) {
        super(context, R.layout.hint_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.CENTER, false, false);
        this.title = title;
        this.msg = msg;
        this.showCancel = showCancel;
    }

    @Override
    public void initView(View contentView) {
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_hint_title);
        TextView tvMsg = (TextView) contentView.findViewById(R.id.tv_hint_msg);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_hint_cancel);
        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_hint_ok);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvMsg.setText(msg);
        // Without showCancel only 确定 remains.
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipCloseAndReturn(null);
            }
        });
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of DisplayUtil.widthPixels, e.g. 1080 px gives 864 px; the height follows the
        // content.
        params.width = (int) (DisplayUtil.widthPixels * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
