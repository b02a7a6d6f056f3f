/*
 * Lists community or street search results as labels. addData only appends, so successive calls
 * accumulate rows in the order they arrive.
 */
package com.cytalin.commonunification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.commonunification.R;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;

import java.util.Collection;

/**
 * 社区/街道搜索结果列表
 */
public class PickShequJiedaoAdapter extends MyBaseAdapter<DictEntity> {

    public PickShequJiedaoAdapter(Context context) {
        super(context);
    }

    public void addData(Collection<DictEntity> data) {
        if (data != null) {
            // Null input adds nothing; the redraw below still runs.
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflate only for a fresh row; reused rows just get a new label.
            convertView = mInflater.inflate(R.layout.common_dict_item_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_dict_name)).setText(getItem(position).getLabel());
        return convertView;
    }
}
