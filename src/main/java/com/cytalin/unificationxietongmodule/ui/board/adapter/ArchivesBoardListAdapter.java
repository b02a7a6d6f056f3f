/*
 * Shows archived boards, one row each with the board name and a restore action on the right.
 * Tapping restore sends a cancel-archive request for that row's boardId to the current user's
 * business gateway. On a valid response the row's map is dropped from the adapter's list and the
 * list refreshes; otherwise a failure toast appears. Rows come in through addData.
 */
package com.cytalin.unificationxietongmodule.ui.board.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationapilibrary.board.BoardRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationxietongmodule.R;
import com.cytalin.unificationxietongmodule.app.XietongApplication;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 已归档的工作板，每行可"恢复"（取消归档）
 */
public class ArchivesBoardListAdapter extends MyBaseAdapter<Map<String, Object>> {

    public ArchivesBoardListAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the existing rows rather than replacing them; a null collection adds nothing but
     * still triggers a refresh.
     */
    public void addData(Collection<Map<String, Object>> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.modules_list_item, parent, false);
        }
        final Map<String, Object> board = getItem(position);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_item_title);
        TextView tvRight = ViewHolder.get(convertView, R.id.tv_item_right);
        tvTitle.setText(StringUtils.nullToString(board.get("boardName")));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("恢复");
        // The listener is set on every bind because rows are recycled. It captures this position's
        // board map, so a reused view restores only the board it now shows.
        tvRight.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelBoardArchived(board);
            }
        }, null));
        return convertView;
    }

    private void cancelBoardArchived(final Map<String, Object> board) {
        Map<String, String> param = new LinkedMap();
        param.put("boardId", StringUtils.nullToString(board.get("boardId")));
        // The gateway URL is looked up when the request asks for it, from the stored record of the
        // current user; with no such record it is an empty string.
        BoardRequestApi.cancelBoardArchived(new ConfigServer() {
            @Override
            public String getServerUrl() {
                DbUser user = DbUserService.getInstance(XietongApplication.getAppImp().getApplication(), DbUser.class).getUser(XietongApplication.getAppImp().getUserId());
                return user == null ? "" : user.getBusinessGatewayUrl();
            }
        }, XietongApplication.getAppImp().getHeader(), param, new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse response) {
                if (response != null && response.isVaild()) {
                    // list.remove uses Map equality, so it drops the first row whose contents
                    // equal the captured map, even if the list was reordered since the bind.
                    list.remove(board);
                    notifyDataSetChanged();
                    ToastUtil.showToast(mContext, "已恢复");
                } else {
                    ToastUtil.showToast(mContext, "恢复失败");
                }
            }
        });
    }
}
