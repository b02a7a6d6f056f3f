/*
 * A bottom-anchored date-and-time picker dialog that hands back a single "yyyy-MM-dd HH:mm:00"
 * string when the user confirms. initView fills the title and wires the date picker, the 24-hour
 * time picker and two ClickProxy-wrapped buttons, and getParams sizes the window to the full
 * screen width. Cancel only closes the dialog, while OK reads both pickers at the moment of the
 * click and passes the formatted text to tipCloseAndReturn.
 */
package com.cytalin.commonunification.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cytalin.commonunification.R;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;

import java.util.Locale;

/**
 * 日期时间选择，返回 yyyy-MM-dd HH:mm:ss
 */
public class SelectDateDialog extends BaseDialog {

    /**
     * Shown as-is in tv_date_title; it is set once in the constructor and read when initView runs.
     */
    private String title;

    public SelectDateDialog(Context context, String title) {
        super(context, R.layout.common_date_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.BOTTOM, true, true);
        this.title = title;
    }

    @Override
    public void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_date_title)).setText(title);
        final DatePicker datePicker = (DatePicker) contentView.findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) contentView.findViewById(R.id.time_picker);
        // 24-hour mode keeps the picker's hour in 0–23, so "%02d" of getHour matches the HH field
        // of the result without any AM/PM handling.
        timePicker.setIs24HourView(true);
        contentView.findViewById(R.id.tv_date_cancel).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        }, null));
        contentView.findViewById(R.id.tv_date_ok).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, so +1 turns picker month 0 into "01"; seconds
                // are always written as the literal 00, and hour 9 with minute 5 becomes
                // "09:05:00".
                tipCloseAndReturn(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute()));
            }
        }, null));
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // DisplayUtil.widthPixels gives a full-width sheet at the bottom; the height follows the
        // layout's content.
        params.width = DisplayUtil.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
