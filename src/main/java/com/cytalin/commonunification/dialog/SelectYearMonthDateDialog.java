/*
 * A year-month-day picker dialog that starts at a given "yyyy-MM-dd" date and returns the chosen
 * day in the same format. It reuses the date dialog layout and hides that layout's time picker. If
 * current is null, blank or unparsable, the date picker keeps its own initial date. OK formats the
 * picker's date and hands it to tipCloseAndReturn, and cancel only closes the dialog.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日选择，初始为 current（yyyy-MM-dd，可为空），返回 yyyy-MM-dd
 */
public class SelectYearMonthDateDialog extends BaseDialog {

    private String title;
    /**
     * Expected as "yyyy-MM-dd"; it is read only once, in initView.
     */
    private String current;

    public SelectYearMonthDateDialog(Context context, String title, String current) {
        super(context, R.layout.common_date_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.BOTTOM, true, true);
        this.title = title;
        this.current = current;
    }

    @Override
    public void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_date_title)).setText(title);
        final DatePicker datePicker = (DatePicker) contentView.findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) contentView.findViewById(R.id.time_picker);
        // GONE removes the shared layout's time picker from measuring as well as drawing, so the
        // dialog shrinks to the date picker alone.
        timePicker.setVisibility(View.GONE);
        if (current != null && !current.trim().isEmpty()) {
            try {
                Calendar calendar = Calendar.getInstance();
                // SimpleDateFormat is lenient by default and parse(String) reads only a leading
                // match, so an out-of-range month or day rolls over and trailing text is ignored
                // instead of causing a ParseException.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(current));
                // Calendar.MONTH is zero-based just like updateDate expects, so no +1 is needed
                // here, unlike in the output string.
                datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                // 无法识别时保持今天
            }
        }
        contentView.findViewById(R.id.tv_date_cancel).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        }, null));
        contentView.findViewById(R.id.tv_date_ok).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds 1 to the zero-based month and zero-pads, so picker month 2, day 7 is
                // written as "-03-07".
                tipCloseAndReturn(String.format(Locale.CHINA, "%04d-%02d-%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
            }
        }, null));
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DisplayUtil.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
