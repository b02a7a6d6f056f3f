/*
 * Lists card members, one row per member, with the name as the title and the member's identity
 * names joined by "、" as the description. getMemberList returns the adapter's own backing list,
 * not a copy.
 */
package com.cytalin.unificationxietongmodule.ui.card.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationapilibrary.card.entity.Member;
import com.cytalin.unificationxietongmodule.R;

import java.util.List;

/**
 * 卡片成员：每人一行，列出其身份（创建者、执行者…）
 */
public class CardMemberSetIdentityAdapter extends MyBaseAdapter<Member> {

    public CardMemberSetIdentityAdapter(Context context) {
        super(context);
    }

    public List<Member> getMemberList() {
        return list;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * 1: a member who can be removed (swipe "删除"); 0: the creator
     */
    @Override
    public int getItemViewType(int position) {
        // A userType of "1" maps to view type 0 and any other value to 1. Both types inflate the
        // same layout, so the split only keeps recycled views of the two kinds apart.
        return "1".equals(getItem(position).getUserType()) ? 0 : 1;
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.modules_list_item, parent, false);
        }
        Member member = getItem(position);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_item_title);
        TextView tvDesc = ViewHolder.get(convertView, R.id.tv_item_desc);
        tvTitle.setText(member.getUserName());
        StringBuilder identities = new StringBuilder();
        // A null identity list leaves the description empty; identities named A and B give "A、B".
        if (member.getIdentityList() != null) {
            for (Member identity : member.getIdentityList()) {
                identities.append(identities.length() > 0 ? "、" : "").append(identity.getUserTypeName());
            }
        }
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(identities);
        return convertView;
    }
}
