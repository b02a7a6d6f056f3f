/*
 * Adapter that shows each FunctionItem as one modules_list_item row holding only its title.
 */
package com.cytalin.unificationappmodule.ui.mycenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationappmodule.R;
import com.cytalin.unificationmanagement.library.customview.FunctionItem;

/**
 * 底部选项列表（模板等），每行显示选项标题
 */
public class SelectTemplateAdapter extends MyBaseAdapter<FunctionItem> {

    public SelectTemplateAdapter(Context context) {
        super(context);
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled one to reuse; passing false leaves
        // attaching it to the list.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.modules_list_item, parent, false);
        }
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_item_title);
        // getItem(position) must not be null, or getTitle throws.
        tvTitle.setText(getItem(position).getTitle());
        return convertView;
    }
}
