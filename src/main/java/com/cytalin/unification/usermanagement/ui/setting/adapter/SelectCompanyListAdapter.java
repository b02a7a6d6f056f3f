/*
 * Lists companies by name and marks as current the row whose identityId equals the id last given
 * to selectCompany. selectCompany stores that id and redraws every row. A null id marks no row.
 */
package com.cytalin.unification.usermanagement.ui.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unification.usermanagement.R;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;

/**
 * 切换单位列表，当前身份所在的单位标为"当前单位"
 */
public class SelectCompanyListAdapter extends MyBaseAdapter<CompanyEntity> {
    private String selectedIdentityId;

    public SelectCompanyListAdapter(Context context) {
        super(context);
    }

    public void selectCompany(String identityId) {
        this.selectedIdentityId = identityId;
        notifyDataSetChanged();
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.modules_list_item, parent, false);
        }
        CompanyEntity company = getItem(position);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_item_title);
        TextView tvRight = ViewHolder.get(convertView, R.id.tv_item_right);
        tvTitle.setText(company.getEnterpriseName());
        // A company with a null identityId never matches, and neither does any row while the
        // stored id is null.
        boolean selected = selectedIdentityId != null && selectedIdentityId.equals(company.getIdentityId());
        // Visibility is set on every bind, so a recycled row that was marked before is hidden
        // again when its new company is not current.
        tvRight.setVisibility(selected ? View.VISIBLE : View.GONE);
        tvRight.setText("当前单位");
        return convertView;
    }
}
