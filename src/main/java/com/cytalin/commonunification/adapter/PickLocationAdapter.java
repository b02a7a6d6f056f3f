/*
 * Shows each DictEntity of the current region level as a plain label in the shared dict row
 * layout. The selection icon in that layout is never touched here, so it keeps the visibility the
 * layout gives it.
 */
package com.cytalin.commonunification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.commonunification.R;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;

/**
 * 地区列表（逐级选择）
 */
public class PickLocationAdapter extends MyBaseAdapter<DictEntity> {

    public PickLocationAdapter(Context context) {
        super(context);
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        // Inflate only when no recycled view is offered.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.common_dict_item_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_dict_name)).setText(getItem(position).getLabel());
        return convertView;
    }
}
