/*
 * Renders system messages as list rows. The title comes from the message content, the description
 * is the send time, and a right-side label appears only for unread messages. addData and deleteObj
 * change the backing list and refresh at once, so callers need no separate notify.
 */
package com.cytalin.unificationimmodule.ui.chatrecord.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.utils.MapUtil;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationapilibrary.im.chat.entity.ImChatMessageEntity;
import com.cytalin.unificationimmodule.R;

import org.json.JSONObject;

/**
 * 系统消息列表：标题取消息内容里的 briefTitle/title，未读消息标"未读"
 */
public class SystemMessageAdapter extends MyBaseAdapter<ImChatMessageEntity> {
    public SystemMessageAdapter(Context context, String sessionType, String messageGatewayUrl) {
        // 系统消息的行内容与会话类型、网关无关
        super(context);
    }

    public void addData(int index, ImChatMessageEntity entity) {
        list.add(index, entity);
        notifyDataSetChanged();
    }

    public void deleteObj(ImChatMessageEntity entity) {
        list.remove(entity);
        notifyDataSetChanged();
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.modules_list_item, parent, false);
        }
        ImChatMessageEntity message = getItem(position);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_item_title);
        TextView tvDesc = ViewHolder.get(convertView, R.id.tv_item_desc);
        TextView tvRight = ViewHolder.get(convertView, R.id.tv_item_right);
        tvTitle.setText(getTitle(message.getMessageContent()));
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(message.getSendTime());
        //实体没有 unreadFlag 的 getter，按字段名读取
        tvRight.setVisibility("1".equals(MapUtil.convertObjectToMap(message).get("unreadFlag")) ? View.VISIBLE : View.GONE);
        tvRight.setText("未读");
        return convertView;
    }

    //内容是 JSON 时取标题，否则显示原文
    private String getTitle(String content) {
        try {
            // For example, {"briefTitle":"","title":"Notice"} gives Notice, because optString
            // returns an empty string for a blank or absent key. Plain text or null content throws
            // here and falls to the catch, which shows the content itself.
            JSONObject json = new JSONObject(content);
            String title = json.optString("briefTitle");
            return StringUtils.isBlank(title) ? json.optString("title") : title;
        } catch (Exception e) {
            return StringUtils.nullToString(content);
        }
    }
}
