/*
 * A HintDialog preset with a fixed title and a message about allowing notifications and background
 * running.
 */
package com.cytalin.unification.usermanagement.ui.setting.dialog;

import android.content.Context;

import com.cytalin.unificationmanagement.library.customview.HintDialog;

/**
 * 首次进入首页时的注意事项提示，只显示一次
 */
public class AttentionDialog extends HintDialog {

    public AttentionDialog(Context context) {
        super(context, "温馨提示", "为了及时收到工作消息，请允许应用通知，并保持应用在后台运行。", false);
    }
}
