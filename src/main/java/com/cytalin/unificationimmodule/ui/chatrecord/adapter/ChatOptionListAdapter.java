/*
 * Fills each cell from the FunctionItem at its position, setting the icon resource and title. A
 * cell is inflated only when no recycled view is offered, and its two views are fetched through
 * ViewHolder.get.
 */
package com.cytalin.unificationimmodule.ui.chatrecord.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationimmodule.R;
import com.cytalin.unificationmanagement.library.customview.FunctionItem;

/**
 * 聊天界面"更多"面板的功能宫格（照片、拍照、文件、位置…）
 */
public class ChatOptionListAdapter extends MyBaseAdapter<FunctionItem> {

    public ChatOptionListAdapter(Context context) {
        super(context);
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // parent is passed so the cell gets layout params, with attachToRoot false because the
            // grid adds the cell itself.
            convertView = mInflater.inflate(R.layout.chat_option_item, parent, false);
        }
        FunctionItem item = getItem(position);
        ImageView ivIcon = ViewHolder.get(convertView, R.id.iv_option_icon);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_option_title);
        // Both views are set on every call, so a recycled cell never keeps the previous item's
        // icon or title.
        ivIcon.setImageResource(item.getIcon());
        tvTitle.setText(item.getTitle());
        return convertView;
    }
}
