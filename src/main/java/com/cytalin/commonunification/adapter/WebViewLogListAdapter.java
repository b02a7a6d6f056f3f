/*
 * Shows one log string per row using the platform's single-text row layout, whose TextView id is
 * android.R.id.text1.
 */
package com.cytalin.commonunification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;

/**
 * 网页调试日志列表，每行一条日志
 */
public class WebViewLogListAdapter extends MyBaseAdapter<String> {

    public WebViewLogListAdapter(Context context) {
        super(context);
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        // Reuse the recycled row when given; only the text changes between rows.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position));
        return convertView;
    }
}
