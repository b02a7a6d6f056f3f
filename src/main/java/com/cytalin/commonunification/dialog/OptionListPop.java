/*
 * Drop-down popup showing FunctionItem titles. A row tap closes it and hands back the FunctionItem
 * at that position via closeAndReturn. The list view is looked up in initView and the constructor
 * fills it right after super returns, so initView must have run by then.
 */
package com.cytalin.commonunification.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cytalin.commonunification.R;
import com.cytalin.commonunification.utils.OnItemClickProxy;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.unificationmanagement.library.customview.BasePopWindow;
import com.cytalin.unificationmanagement.library.customview.FunctionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉菜单：点击某项关闭并返回该 FunctionItem（objs[0]）
 */
public class OptionListPop extends BasePopWindow {

    /**
     * Assigned in initView, read in the constructor.
     */
    private ListView listview_option;

    public OptionListPop(Context context, final List<FunctionItem> list) {
        super(context, R.layout.option_list_pop_layout);
        // Titles are in list order, so row position i maps to list.get(i).
        List<String> titles = new ArrayList<>();
        for (FunctionItem item : list) {
            titles.add(item.getTitle());
        }
        // Requires listview_option to have been set by initView before this point.
        listview_option.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, titles));
        listview_option.setOnItemClickListener(new OnItemClickProxy(1000L, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                closeAndReturn(list.get(position));
            }
        }, null));
    }

    @Override
    public void initView(View contentView) {
        listview_option = (ListView) contentView.findViewById(R.id.listview_option);
    }

    @Override
    public void setLayoutParam() {
        // 150 dp wide, converted to pixels for this screen's density.
        setWidth(DisplayUtil.dip2px(mContext, 150));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Outside touch combined with a non-null background lets a tap outside the popup dismiss
        // it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
