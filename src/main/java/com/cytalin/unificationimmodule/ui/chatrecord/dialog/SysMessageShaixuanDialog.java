/*
 * Bottom sheet with a single-choice list of three message filters. LABELS and VALUES are parallel
 * arrays indexed by list position. The caller passes the current filter, and its applicationId
 * picks the checked row. A tap closes the dialog and returns a new AppEntity built from the tapped
 * pair, while cancel closes it without a result.
 */
package com.cytalin.unificationimmodule.ui.chatrecord.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalin.instantmessage.base.utils.MapUtil;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.unificationapilibrary.application.entity.AppEntity;
import com.cytalin.unificationimmodule.R;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 系统消息筛选：全部 / 未读 / 已读。返回的 AppEntity.applicationId："-1" 不筛选，"0"/"1" 按已读标记筛选
 */
public class SysMessageShaixuanDialog extends BaseDialog {
    private static final String[] LABELS = {"全部消息", "未读消息", "已读消息"};
    private static final String[] VALUES = {"-1", "0", "1"};

    private AppEntity current;
    private ListView listview_option;
    private TextView tv_cancel;

    public SysMessageShaixuanDialog(Context context, AppEntity current) {
        super(context, R.layout.common_bottom_option_list_layout, R.style.unification_uilibrary_module_gray_bg_style, Gravity.BOTTOM, false, true);
        this.current = current;
    }

    @Override
    public void initView(View contentView) {
        // Must run first, because listview_option and tv_cancel are only set here and the calls
        // below use them.
        ViewBindUtil.bindViews(this, contentView);
        listview_option.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listview_option.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_single_choice, LABELS));
        // An absent filter counts as -1. An id not in VALUES gives indexOf -1, which Math.max
        // turns into row 0, so for example id "5" checks 全部消息.
        listview_option.setItemChecked(Math.max(0, Arrays.asList(VALUES).indexOf(current == null ? "-1" : current.getApplicationId())), true);
        listview_option.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pair is built as a map and converted by MapUtil, so the returned entity
                // carries the tapped applicationId and applicationName.
                Map<String, String> app = new LinkedMap();
                app.put("applicationId", VALUES[position]);
                app.put("applicationName", LABELS[position]);
                tipCloseAndReturn(MapUtil.convertMapToObj(app, AppEntity.class));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        });
    }
}
