/*
 * Shows the archived cards of one board, optionally narrowed to one list and a keyword, with a
 * restore action on each card and a tap that opens card details. Instances are built by
 * newInstance, and onCreateView reads its arguments into boardId and listId. archivedcardList
 * sends boardId in the path and listId and keyWord in a JSON body, then replaces the rows on a
 * valid response. Restoring a card reloads the whole list the same way. keyWord is set from
 * outside and takes effect only on the next load.
 */
package com.cytalin.unificationxietongmodule.ui.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationapilibrary.board.BoardRequestApi;
import com.cytalin.unificationapilibrary.card.CardRequestApi;
import com.cytalin.unificationapilibrary.card.response.CardListResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationxietongmodule.R;
import com.cytalin.unificationxietongmodule.app.XietongApplication;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

/**
 * 工作板内已归档的卡片，可按关键字搜索；每张卡片可"恢复"（取消归档），点击查看详情
 */
public class CardFragment extends Fragment {
    private String boardId;
    private String listId;
    private String keyWord;
    private CardAdapter cardAdapter;

    /**
     * Either id may be null. listId is then sent through nullToString, while boardId goes into the
     * path unchanged.
     */
    public static CardFragment newInstance(String boardId, String listId) {
        CardFragment fragment = new CardFragment();
        Bundle args = new Bundle();
        args.putString("boardId", boardId);
        args.putString("listId", listId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // boardId and listId stay null until the view is created.
        boardId = getArguments().getString("boardId");
        listId = getArguments().getString("listId");
        ListView listView = new ListView(getActivity());
        cardAdapter = new CardAdapter(getActivity());
        listView.setAdapter(cardAdapter);
        archivedcardList();
        return listView;
    }

    /**
     * Only stores the keyword; callers must call archivedcardList afterwards for it to affect the
     * rows.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }

    /**
     * Same lookup as the board list's gateway: the current user's stored business gateway URL,
     * read at request time, or an empty string when there is no record.
     */
    private ConfigServer gateway() {
        return new ConfigServer() {
            @Override
            public String getServerUrl() {
                DbUser user = DbUserService.getInstance(XietongApplication.getAppImp().getApplication(), DbUser.class).getUser(XietongApplication.getAppImp().getUserId());
                return user == null ? "" : user.getBusinessGatewayUrl();
            }
        };
    }

    /**
     * 按当前关键字重新加载已归档卡片
     */
    public void archivedcardList() {
        // Before the view exists there is no adapter, so a call here is ignored. The stored
        // keyWord is still used by the load that onCreateView starts.
        if (cardAdapter == null) {
            return;
        }
        // Path and body use ordered maps; the body becomes a JSONObject with the keys listId and
        // keyWord.
        Map<String, String> path = new LinkedMap();
        path.put("boardId", boardId);
        Map<String, String> body = new LinkedMap();
        body.put("listId", StringUtils.nullToString(listId));
        body.put("keyWord", StringUtils.nullToString(keyWord));
        BoardRequestApi.getArchivedCardListInBoard(gateway(), XietongApplication.getAppImp().getHeader(), path, new JSONObject(body), new RequestListener<CardListResponse>() {
            @Override
            public void requestCallBack(CardListResponse response) {
                // Rows are replaced only for a valid response with List data; anything else leaves
                // the current rows.
                if (response != null && response.isVaild() && response.getData() instanceof List) {
                    cardAdapter.clear();
                    cardAdapter.addData((List<Map<String, Object>>) response.getData());
                }
            }
        });
    }

    private void cancelArchiveCard(String taskId) {
        Map<String, String> path = new LinkedMap();
        path.put("taskId", taskId);
        CardRequestApi.cancelArchiveCard(gateway(), XietongApplication.getAppImp().getHeader(), path, new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse response) {
                if (response != null && response.isVaild()) {
                    ToastUtil.showToast(getActivity(), "已恢复");
                    // Unlike the archived-board adapter, this reloads from the server with the
                    // current keyword instead of removing the row locally.
                    archivedcardList();
                } else {
                    ToastUtil.showToast(getActivity(), "恢复失败");
                }
            }
        });
    }

    private class CardAdapter extends MyBaseAdapter<Map<String, Object>> {

        CardAdapter(Context context) {
            super(context);
        }

        @Override
        public View convertToView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.modules_list_item, parent, false);
            }
            // taskId is read once per bind and captured by both listeners, so restore and open act
            // on the card this recycled view now shows.
            final String taskId = StringUtils.nullToString(getItem(position).get("taskId"));
            TextView tvTitle = ViewHolder.get(convertView, R.id.tv_item_title);
            TextView tvRight = ViewHolder.get(convertView, R.id.tv_item_right);
            tvTitle.setText(StringUtils.nullToString(getItem(position).get("taskTitle")));
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("恢复");
            tvRight.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelArchiveCard(taskId);
                }
            }, null));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card's taskId is passed to the details screen as the cardId extra.
                    Intent intent = StartActivityTools.getActivityIntent(mContext, "ApplyCardDetailActivity");
                    intent.putExtra("cardId", taskId);
                    mContext.startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
