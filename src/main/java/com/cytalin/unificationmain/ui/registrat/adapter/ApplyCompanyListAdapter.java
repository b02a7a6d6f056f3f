/*
 * Shows a user's requests to join units as list rows: the unit name as title, the applicant and
 * organ as description, and a review status on the right. Rows are appended with addData and drawn
 * by convertToView from the shared list.
 */
package com.cytalin.unificationmain.ui.registrat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationapilibrary.commonapi.entity.ApplyCompanyEntity;
import com.cytalin.unificationmain.R;

import java.util.Collection;

/**
 * 我的加入单位申请列表
 */
public class ApplyCompanyListAdapter extends MyBaseAdapter<ApplyCompanyEntity> {

    public ApplyCompanyListAdapter(Context context) {
        super(context);
    }

    public void addData(Collection<ApplyCompanyEntity> data) {
        if (data != null) {
            list.addAll(data);
        }
        // Notifies even when data is null, which just redraws the current rows.
        notifyDataSetChanged();
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.modules_list_item, parent, false);
        }
        ApplyCompanyEntity entity = getItem(position);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_item_title);
        TextView tvDesc = ViewHolder.get(convertView, R.id.tv_item_desc);
        TextView tvRight = ViewHolder.get(convertView, R.id.tv_item_right);
        tvTitle.setText(entity.getEnterpriseName());
        tvDesc.setVisibility(View.VISIBLE);
        // Two spaces separate the applicant's real name from the organ name.
        tvDesc.setText(entity.getRealName() + "  " + entity.getOrganName());
        // The label is made visible on every row, and any status outside 1 to 3 blanks its text,
        // so a recycled row never keeps an earlier row's status.
        tvRight.setVisibility(View.VISIBLE);
        //1 审核中 2 通过 3 未通过
        if ("1".equals(entity.getApplyStatus())) {
            tvRight.setText("等待审核");
        } else if ("2".equals(entity.getApplyStatus())) {
            tvRight.setText("已通过");
        } else if ("3".equals(entity.getApplyStatus())) {
            tvRight.setText("未通过");
        } else {
            tvRight.setText("");
        }
        return convertView;
    }
}
