/*
 * Grid of share methods. Each item is a map whose "shareTypeName" gives the caption and whose
 * "shareTypeIcon" names a drawable that is looked up by name at bind time.
 */
package com.cytalin.commonunification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalin.commonunification.R;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;

import java.util.Map;

/**
 * 分享方式宫格：shareTypeName 名称，shareTypeIcon 图标的 drawable 名
 */
public class WxShareTypeListAdapter extends MyBaseAdapter<Map<String, String>> {

    public WxShareTypeListAdapter(Context context) {
        super(context);
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.wx_share_type_item_layout, parent, false);
        }
        Map<String, String> map = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_share_type_name)).setText(map.get("shareTypeName"));
        // getIdentifier resolves the name in this app's package at runtime and returns 0 when no
        // such drawable exists.
        int iconRes = mContext.getResources().getIdentifier(map.get("shareTypeIcon"), "drawable", mContext.getPackageName());
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_share_type_icon);
        // On 0 the image is left as is, so the view keeps the layout's image or the icon of the
        // row that used it before.
        if (iconRes != 0) {
            ivIcon.setImageResource(iconRes);
        }
        return convertView;
    }
}
