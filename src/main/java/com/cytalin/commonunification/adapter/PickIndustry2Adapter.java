/*
 * Renders second-level industry rows as a label plus a check driven only by each entity's
 * isSelected flag. Whoever toggles those flags must call notifyDataSetChanged for the checks to
 * update.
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
 * 二级行业列表，选中项（DictEntity.isSelected）显示勾选
 */
public class PickIndustry2Adapter extends MyBaseAdapter<DictEntity> {

    public PickIndustry2Adapter(Context context) {
        super(context);
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only its content is rewritten below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.common_dict_item_layout, parent, false);
        }
        DictEntity dictEntity = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_dict_name)).setText(dictEntity.getLabel());
        // VISIBLE or GONE on every bind, so no check leaks from the row this view showed before.
        convertView.findViewById(R.id.iv_select_status).setVisibility(dictEntity.isSelected() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
