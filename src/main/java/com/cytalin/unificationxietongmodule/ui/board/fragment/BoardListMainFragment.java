/*
 * Lists the boards the user takes part in; each row opens board details. The list is loaded once
 * when the view is created and is replaced on a valid response. gateway() builds the
 * server-address provider used here and by the desk view, and BoardAdapter is reused there as well
 * to draw board rows.
 */
package com.cytalin.unificationxietongmodule.ui.board.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationapilibrary.board.BoardRequestApi;
import com.cytalin.unificationapilibrary.board.response.BoardListResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationxietongmodule.R;
import com.cytalin.unificationxietongmodule.app.XietongApplication;

import java.util.Map;

/**
 * 工作板列表视图：我参与的工作板，点击进入工作板详情
 */
public class BoardListMainFragment extends Fragment {
    private BoardAdapter boardAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // Created before the request is sent, so the callback always finds an adapter.
        boardAdapter = new BoardAdapter(getActivity());
        listView.setAdapter(boardAdapter);
        getBoardList();
        return listView;
    }

    private void getBoardList() {
        BoardRequestApi.getMyPartyBoardList(gateway(), XietongApplication.getAppImp().getHeader(), new RequestListener<BoardListResponse>() {
            @Override
            public void requestCallBack(BoardListResponse response) {
                if (response != null && response.isVaild()) {
                    // Clearing first makes each load replace the rows instead of adding to them.
                    boardAdapter.clear();
                    boardAdapter.addData(response.getData());
                }
            }
        });
    }

    /**
     * The URL is read from the stored user record on every getServerUrl call, not when the
     * provider is built, so it follows the current user. With no record it yields an empty string.
     */
    static ConfigServer gateway() {
        return new ConfigServer() {
            @Override
            public String getServerUrl() {
                DbUser user = DbUserService.getInstance(XietongApplication.getAppImp().getApplication(), DbUser.class).getUser(XietongApplication.getAppImp().getUserId());
                return user == null ? "" : user.getBusinessGatewayUrl();
            }
        };
    }

    /**
     * 工作板行：显示 boardName，点击打开工作板详情
     */
    static class BoardAdapter extends MyBaseAdapter<Map<String, Object>> {

        BoardAdapter(Context context) {
            super(context);
        }

        @Override
        public View convertToView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.modules_list_item, parent, false);
            }
            final Map<String, Object> board = getItem(position);
            TextView tvTitle = ViewHolder.get(convertView, R.id.tv_item_title);
            tvTitle.setText(StringUtils.nullToString(board.get("boardName")));
            // Set on every bind since views are reused; the captured map ties the click to the row
            // now shown.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both values are stored under the name "BoardDetailActivity", which is the
                    // same name then passed to StartActivityTools. They are written before the
                    // start call so the details screen has them when it opens. baseUrl is resolved
                    // at click time.
                    ExtraDataUtil.getInstance().put("BoardDetailActivity", "boardId", StringUtils.nullToString(board.get("boardId")));
                    ExtraDataUtil.getInstance().put("BoardDetailActivity", "baseUrl", gateway().getServerUrl());
                    StartActivityTools.startActivity(mContext, "BoardDetailActivity");
                }
            });
            return convertView;
        }
    }
}
