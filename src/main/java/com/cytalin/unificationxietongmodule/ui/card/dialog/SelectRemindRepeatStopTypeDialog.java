/*
 * Reuses the repeat-type bottom dialog with the stop-repeat options in place of the repeat
 * options; selecting and returning work the same way.
 */
package com.cytalin.unificationxietongmodule.ui.card.dialog;

import android.content.Context;

import com.cytalin.commonunification.utils.Constant;
import com.cytalin.unificationmanagement.library.customview.titleleftview.entity.SelectType;

/**
 * 选择结束重复的方式（永不结束/按次数/按日期），current 可为空
 */
public class SelectRemindRepeatStopTypeDialog extends SelectRemindRepeatTypeDialog {

    public SelectRemindRepeatStopTypeDialog(Context context, SelectType current) {
        super(context, current, Constant.StopRepeatType.STOPREPEATLIST);
    }
}
