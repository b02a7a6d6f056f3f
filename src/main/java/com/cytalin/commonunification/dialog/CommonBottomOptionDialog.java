/*
 * Bottom sheet listing FunctionItem titles. Tapping a row closes the dialog and returns the
 * FunctionItem at that position through tipCloseAndReturn. Cancel closes it with tipClose and no
 * result. The title list is built in the same order as the items, so list positions map one to
 * one.
 */
package com.cytalin.commonunification.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cytalin.commonunification.R;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.OnItemClickProxy;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.FunctionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项列表：点击某项关闭并返回该 FunctionItem，取消不返回
 */
public class CommonBottomOptionDialog extends BaseDialog {

    private List<FunctionItem> list;

    public CommonBottomOptionDialog(Context context, List<FunctionItem> list) {
        super(context, R.layout.common_bottom_option_list_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.BOTTOM, true, true);
        this.list = list;
    }

    @Override
    public void initView(View contentView) {
        ListView listOption = (ListView) contentView.findViewById(R.id.listview_option);
        List<String> titles = new ArrayList<>();
        // Order is kept, so position i in the ListView is item i in list.
        for (FunctionItem item : list) {
            titles.add(item.getTitle());
        }
        // ArrayAdapter with simple_list_item_1 shows each title as plain text.
        listOption.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, titles));
        listOption.setOnItemClickListener(new OnItemClickProxy(1000L, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field list, which matches the titles built above only while it is not
                // changed after initView.
                tipCloseAndReturn(list.get(position));
            }
        }, null));
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        }, null));
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full screen width, placed at the bottom by the gravity passed to the constructor.
        params.width = DisplayUtil.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
