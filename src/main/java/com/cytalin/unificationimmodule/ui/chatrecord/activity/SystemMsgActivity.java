/*
 * Shows a paged list of system messages for one user session and opens the business screen that a
 * tapped message points to. onCreate reads the session extras, builds the list, wires the
 * listeners, loads the first page and registers for EventBus events. Every load goes through
 * getSystemMsg, and the shared loadMore flag tells its callback whether to replace the list or
 * append to it. A tapped message is marked read, switches enterprise if it belongs to another one,
 * and then resolves that enterprise's gateway URL. Its content JSON then picks a native card
 * screen, a board post or an H5 page. Scrolling to rest marks the visible rows read in one batch
 * request.
 */
package com.cytalin.unificationimmodule.ui.chatrecord.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.H5ViewUtils;
import com.cytalin.commonunification.utils.OnItemClickProxy;
import com.cytalin.commonunification.utils.UserInfoUtils;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.ColorUtil;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.application.entity.AppEntity;
import com.cytalin.unificationapilibrary.card.CardRequestApi;
import com.cytalin.unificationapilibrary.im.chat.ImChatRequestApi;
import com.cytalin.unificationapilibrary.im.chat.entity.ImChatEntity;
import com.cytalin.unificationapilibrary.im.chat.entity.ImChatMessageEntity;
import com.cytalin.unificationapilibrary.im.chat.response.ImChatResponse;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationimmodule.R;
import com.cytalin.unificationimmodule.app.ImApplication;
import com.cytalin.unificationimmodule.ui.chatrecord.adapter.SystemMessageAdapter;
import com.cytalin.unificationimmodule.ui.chatrecord.dialog.SysMessageShaixuanDialog;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.NetStatusView;
import com.cytalin.unificationmanagement.library.customview.SwipeMenuListview.SwipeMenu;
import com.cytalin.unificationmanagement.library.customview.SwipeMenuListview.SwipeMenuCreator;
import com.cytalin.unificationmanagement.library.customview.SwipeMenuListview.SwipeMenuItem;
import com.cytalin.unificationmanagement.library.customview.SwipeMenuListview.SwipeMenuListView;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationmanagement.library.customview.UIHelper;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshBase;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshListMenuView;
import com.cytalin.unificationroot.event.EventBusObject;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMsgActivity extends CommonActivity {

    /**
     * Pull-to-refresh wrapper; its inner SwipeMenuListView (getRefreshableView) carries the swipe
     * menu, scroll listener and selection calls.
     */
    private PullToRefreshListMenuView listview;
    private SystemMessageAdapter systemMessageAdapter;
    /**
     * Set by each trigger before calling getSystemMsg and read in its callback: false clears the
     * adapter before adding the page, true appends it.
     */
    private boolean loadMore = false;
    /**
     * Compared with the record id of messages pushed through EventBus, so only this session's new
     * messages are prepended.
     */
    private String sessionId;
    private String sessionType;
    /**
     * Sent with each page request, passed to the detail screen and posted in onDestroy; the detail
     * icon does nothing when it is empty.
     */
    private String userSessionId;
    private String sessionName;
    /**
     * Gateway override from the intent; each message request uses it when it is not blank and
     * otherwise falls back to the user's gateway URL.
     */
    private String messageGatewayUrl;
    /**
     * Read from ExtraDataUtil under this class's simple name rather than from the intent; an id of
     * "0" adds no enterprise filter to the query.
     */
    private CompanyEntity enterprise;
    private NetStatusView net_status_view;
    /**
     * Filter chosen in the filter dialog; null means no filter, and it stays set across refreshes
     * and paging.
     */
    private AppEntity curApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.system_message_layout);
        setActionbarHeight(R.id.linear_actionbar_root);
        setActionBarBackground(R.id.linear_actionbar, R.color.white, -1);
        super.onCreate(savedInstanceState);
        // All four strings come from intent extras and may be null; sessionId is later
        // dereferenced in onEventMainThread, so a new-message event needs it set.
        sessionType = getIntent().getStringExtra("sessionType");
        sessionId = getIntent().getStringExtra("sessionId");
        userSessionId = getIntent().getStringExtra("userSessionId");
        sessionName = getIntent().getStringExtra("sessionName");
        messageGatewayUrl = getIntent().getStringExtra("messageGatewayUrl");
        enterprise = (CompanyEntity) ExtraDataUtil.getInstance().get(getClass().getSimpleName(), "enterprise");
        initView();
        setListener();
        // An empty lastMessageDate asks for the newest page; loadMore is still false, so the
        // callback fills the list from scratch.
        getSystemMsg("");
        // Registered last and unregistered in onDestroy; onEventMainThread is the handler this
        // registration enables.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        setActionBarTitle(sessionName, R.id.title);
        // BOTH enables pull-down (reload from the top) and pull-up (next page), handled in
        // onPullDownToRefresh and onPullUpToRefresh.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        systemMessageAdapter = new SystemMessageAdapter(this, sessionType, messageGatewayUrl);
        listview.setAdapter(systemMessageAdapter);
        setListMenuView();
    }

    private void setListMenuView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                createMenu(menu);
            }

            // Builds the single swipe action, so every swipe menu has exactly one item at index 0.
            private void createMenu(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(SystemMsgActivity.this);
                // set item background
                deleteItem.setBackground(new ColorDrawable(ColorUtil.getColorById(SystemMsgActivity.this, R.color.unification_resource_module_red)));
                // set a character
                deleteItem.setTitle("删除");
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // set item title font size
                deleteItem.setTitleSize(15);
                // set item width
                deleteItem.setWidth(DisplayUtil.dip2px(SystemMsgActivity.this, 90));
                // add to menu
                menu.addMenuItem(deleteItem);
            }

            @Override
            public void getView(int position, SwipeMenu menu) {

            }
        };
        // The creator is attached to the inner list, so each row gets the delete action when
        // swiped.
        listview.getRefreshableView().setMenuCreator(creator);
    }

    private void setListener() {
        setActionbarIcon(R.drawable.back, R.id.left_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setActionbarIcon(R.drawable.more, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(userSessionId)) {
                    // The target activity is looked up by name; sessionType goes through
                    // ExtraDataUtil keyed by that name, while the other two values travel as
                    // intent extras.
                    Intent intent = StartActivityTools.getActivityIntent(SystemMsgActivity.this, "MessageUserDetailActivity");
                    intent.putExtra("userSessionId", userSessionId);
                    intent.putExtra("messageGatewayUrl", messageGatewayUrl);
                    ExtraDataUtil.getInstance().put("MessageUserDetailActivity", "sessionType", sessionType);
                    startActivity(intent);
                }
            }
        }, null));

        setActionbarIcon(R.drawable.shaixuan2, R.id.right_icon1, new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current filter is handed to the dialog, so it can show what is already
                // selected.
                SysMessageShaixuanDialog dialog = new SysMessageShaixuanDialog(SystemMsgActivity.this, curApp);
                dialog.tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object object) {
                        // The result is stored before the null check, so a null result clears the
                        // filter without reloading; the next load then runs unfiltered.
                        curApp = (AppEntity) object;
                        if (curApp != null) {
                            // Reset to false so the filtered result replaces the list instead of
                            // being appended to it.
                            loadMore = false;
                            getSystemMsg("");
                        }
                    }
                });
            }
        }, null));

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
                loadMore = false;
                getSystemMsg("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
                // Paging is keyed on the send time of the last row. For example, with 20 rows
                // loaded, row 19's sendTime is sent as lastMessageDate and the server returns the
                // page after it.
                loadMore = true;
                String lastMessageDate = "";
                // With an empty adapter the date stays "", so the request matches a first-page
                // load but is appended to the empty list.
                if (systemMessageAdapter.getCount() > 0) {
                    ImChatMessageEntity imChatMessage = (ImChatMessageEntity) systemMessageAdapter.getItem(systemMessageAdapter.getCount() - 1);
                    if (imChatMessage != null) {
                        lastMessageDate = imChatMessage.getSendTime();
                    }
                }
                getSystemMsg(lastMessageDate);
            }
        });
        listview.setOnItemClickListener(new OnItemClickProxy(1000, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImChatMessageEntity sysMessage = (ImChatMessageEntity) parent.getAdapter().getItem(position);
                // The read request is sent before navigation and its result does not gate the rest
                // of the tap handling.
                setMessageReadStatus(sysMessage);
                // The loading dialog is hidden in getDomainInfo's callback, or in switchEnterprise
                // when the switch returns null.
                UIHelper.showDialogForLoading(SystemMsgActivity.this, "", false);
                // A message from the user's current enterprise goes straight to the gateway
                // lookup; any other enterprise is switched to first.
                if (user.getEnterpriseId().equals(sysMessage.getEnterpriseId())) {
                    getDomainInfo(sysMessage);
                } else {
                    switchEnterprise(sysMessage);
                }
            }

        }, null));
        listview.getRefreshableView().setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is not passed on, because the menu only has the delete item.
                menuItemClick(position, index);
            }
        });

        net_status_view.setReloadListener(new NetStatusView.ReloadListner() {
            @Override
            public void reload() {
                // Shows the loading state before retrying, and the callback then replaces it with
                // a data, empty or failure state.
                net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_LOADING);
                loadMore = false;
                getSystemMsg("");
            }
        });
        //滚动监听, 根据listview的显示范围,判断是否要发消息已读
        listview.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Rows are only marked read once scrolling stops, so one request covers
                    // whatever is visible at rest.
                    setMessageReadStatusBatch();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    //系统消息批量已读
    private void setMessageReadStatusBatch() {
        // These are the inner list's visible positions, and they are used directly as indexes into
        // the adapter's list.
        int first = listview.getRefreshableView().getFirstVisiblePosition();
        int last = listview.getRefreshableView().getLastVisiblePosition();
        try {
            // The visible range is inclusive, so it becomes subList(first, last + 1). For example,
            // first 3 and last 7 give the five entries at 3 through 7.
            final List<ImChatMessageEntity> tmpList = systemMessageAdapter.getList().subList(first, last + 1);
            Map<String, String> headMap = ImApplication.getAppImp().getHeader();
            // LinkedMap keeps insertion order; the body becomes {"historyIds":[...]} with one id
            // per visible message.
            Map<String, Object> map = new LinkedMap();
            JSONArray jsonArray = new JSONArray();
            for (ImChatMessageEntity entity : tmpList) {
                jsonArray.put(entity.getHistoryId());
            }
            map.put("historyIds", jsonArray);
            JSONObject msgReadStatusJson = new JSONObject(map);
            ImChatRequestApi.batchMsgReadStatus(new ConfigServer() {
                @Override
                public String getServerUrl() {
                    if (!StringUtils.isBlank(messageGatewayUrl)) {
                        return messageGatewayUrl;
                    } else {
                        return user.getMessageGatewayUrl();
                    }
                }
            }, headMap, msgReadStatusJson, new RequestListener<BaseResponse>() {
                @Override
                public void requestCallBack(BaseResponse object) {
                    // Unread flags are cleared locally only after a valid response, but the list
                    // is redrawn in every case.
                    if (object != null && object.isVaild()) {
                        for (ImChatMessageEntity entity : tmpList) {
                            entity.setUnreadFlag("0");
                        }
                    }
                    systemMessageAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {

        }
    }

    private void menuItemClick(final int position, int index) {
        // The row is only removed in deleteMessage after the server confirms, not when the
        // confirmation dialog closes.
        final ImChatMessageEntity message = systemMessageAdapter.getItem(position);
        if (message != null)
            new HintDialog(SystemMsgActivity.this, "确定删除吗?", true).tipShow(new BaseDialog.TipCallBack() {
                @Override
                public void tipCallBack(Object object) {
                    deleteMessage(message);
                }
            });
    }

    //已读
    private void setMessageReadStatus(final ImChatMessageEntity message) {
        Map<String, String> headMap = ImApplication.getAppImp().getHeader();
        Map<String, String> map = new LinkedMap();
        map.put("historyId", message.getHistoryId());
        ImChatRequestApi.setMessageStatus(new ConfigServer() {
            @Override
            public String getServerUrl() {
                if (!StringUtils.isBlank(messageGatewayUrl)) {
                    return messageGatewayUrl;
                } else {
                    return user.getMessageGatewayUrl();
                }
            }
        }, headMap, map, new RequestListener() {
            @Override
            public void requestCallBack(Object object) {
                message.setUnreadFlag("0");
                systemMessageAdapter.notifyDataSetChanged();
            }
        });
    }


    //删除消息
    private void deleteMessage(final ImChatMessageEntity message) {
        Map<String, String> headMap = ImApplication.getAppImp().getHeader();
        Map<String, String> map = new LinkedMap();
        map.put("historyId", message.getHistoryId());
        ImChatRequestApi.deleteMesaage(new ConfigServer() {
            @Override
            public String getServerUrl() {
                if (!StringUtils.isBlank(messageGatewayUrl)) {
                    return messageGatewayUrl;
                } else {
                    return user.getMessageGatewayUrl();
                }
            }
        }, headMap, map, new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse object) {
                if (object != null && object.isVaild()) {
                    systemMessageAdapter.deleteObj(message);
                }
            }
        });
    }

    private void switchEnterprise(final ImChatMessageEntity sysMessage) {
        // Switches the session to the message's enterprise; a non-null result continues to the
        // gateway lookup, and null just hides the loading dialog.
        UserInfoUtils.switchEnterprise(sysMessage.getEnterpriseId(), new UserInfoUtils.UserInfoUtilsListener() {
            @Override
            public void infoUtilsListener(Object object) {
                if (object != null) {
                    getDomainInfo(sysMessage);
                } else {
                    UIHelper.hideDialogForLoading();
                }
            }
        });
    }

    //通过企业id 获取对就域名
    private void getDomainInfo(final ImChatMessageEntity sysMessage) {
        Map<String, String> headMap = ImApplication.getAppImp().getHeader();
        Map<String, String> map = new LinkedMap();
        map.put("enterpriseId", sysMessage.getEnterpriseId());
        String content = sysMessage.getMessageContent();
        JSONObject contentJson = null;
        try {
            // The message content is expected to be a JSON object; a parse failure is logged and
            // contentJson stays null.
            contentJson = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject finalContentJson = contentJson;
        RegisterRequestApi.getEnterpriseGatewayUrlByEnterpriseId(headMap, map, new RequestListener<BaseResponse<String, String>>() {
            @Override
            public void requestCallBack(BaseResponse<String, String> object) {
                UIHelper.hideDialogForLoading();
                if (object != null && object.isVaild()) {
                    String baseUrl = object.getData();
                    if (!StringUtils.isBlank(baseUrl)) {
                        String businessId = null;
                        try {
                            // getString throws when the key is missing, so businessId stays null
                            // in that case.
                            businessId = finalContentJson.getString("businessId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String dataSource = null;
                        try {
                            // dataSource is optional; when it is missing, the final else branch
                            // treats the message as an H5 business page.
                            dataSource = finalContentJson.getString("dataSource");
                        } catch (Exception e) {

                        }
                        if ("0000".equals(dataSource)) {    //0000 表示原生业务详情
                            getCardBasicInfo(baseUrl, businessId);    //申办卡片是原生界面
                        } else if ("0002".equals(dataSource)) {
                            // This case and the fallback both query the business-info endpoint
                            // under the gateway URL with "/basic" appended.
                            getBussinessInfoByDomain(baseUrl + "/basic", finalContentJson);
                        } else if ("0001".equals(dataSource)) {    //0001 表示讨论版帖子
                            try {
                                // The board id is the same businessId field, and it is passed with
                                // the gateway URL through ExtraDataUtil keyed by the target
                                // activity's name.
                                String boardId = finalContentJson.getString("businessId");
                                Intent intent = StartActivityTools.getActivityIntent(SystemMsgActivity.this, "BoardDetailActivity");
                                ExtraDataUtil.getInstance().put("BoardDetailActivity", "boardId", boardId);
                                ExtraDataUtil.getInstance().put("BoardDetailActivity", "baseUrl", baseUrl);
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            getBussinessInfoByDomain(baseUrl + "/basic", finalContentJson);
                        }
                    }
                }
            }
        });
    }

    //根据接口去判断申办卡片详情和详情页
    private void getCardBasicInfo(final String baseUrl, final String businessId) {
        Map<String, String> headMap = ImApplication.getAppImp().getHeader();
        Map<String, String> map = new LinkedMap();
        map.put("taskId", businessId);
        CardRequestApi.getCardBasicInfo(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return baseUrl;
            }
        }, headMap, map, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> object) {
                if (object != null && object.isVaild()) {
                    // A null data map opens nothing; there is no toast on this path.
                    Map<String, String> dataMap = object.getData();
                    if (dataMap != null) {

                        String taskTemplate = dataMap.get("taskTemplate");
                        if ("1001".equals(taskTemplate)) {
                            Intent intent = null;
                            intent = StartActivityTools.getActivityIntent(SystemMsgActivity.this, "ApplyCardDetailActivity");
                            ExtraDataUtil.getInstance().put("ApplyCardDetailActivity", "baseUrl", baseUrl);
                            intent.putExtra("cardId", businessId);
                            intent.putExtra("showMore", true);  //显示更多按钮
                            startActivity(intent);
                        } else {
                            Intent intent = null;
                            intent = StartActivityTools.getActivityIntent(SystemMsgActivity.this, "ApplyCardDetailActivity");
                            ExtraDataUtil.getInstance().put("ApplyCardDetailActivity", "baseUrl", baseUrl);
                            intent.putExtra("cardId", businessId);
                            intent.putExtra("showMore", true);  //显示更多按钮
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    private void getBussinessInfoByDomain(final String baseUrl, JSONObject finalContentJson) {
        Map<String, String> headMap = ImApplication.getAppImp().getHeader();
        Map<String, Object> map = new LinkedMap();

        try {
            // Both fields must be present and non-blank to be sent. If either lookup throws, the
            // map stays empty and the request body is an empty JSON object.
            String jsonObj = finalContentJson.getString("businessVariablesJson");
            String linkResourceCode = finalContentJson.getString("linkResourceCode");
            if (!StringUtils.isBlank(jsonObj) && !StringUtils.isBlank(linkResourceCode)) {
                map.put("businessVariablesJson", jsonObj);
                map.put("linkResourceCode", linkResourceCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(map);
        CardRequestApi.getBussinessInfo(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return baseUrl;
            }
        }, headMap, jsonObject, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> object) {
                if (object != null && object.isVaild()) {
                    Map<String, String> dataMap = object.getData();
                    if (dataMap != null) {
                        Intent intent = null;
                        intent = StartActivityTools.getActivityIntent(SystemMsgActivity.this, "MyWebViewActivity");
                        // The web page is shown without the native action bar.
                        intent.putExtra("showNativeActionbar", "0");
                        // A locally packaged page, built from h5LocalKey and h5LocalUrl, wins;
                        // only a blank result falls back to the remote h5Url.
                        String url = H5ViewUtils.getH5LocalUrl(dataMap.get("h5LocalKey"), dataMap.get("h5LocalUrl"));
                        if (StringUtils.isBlank(url)) {
                            url = dataMap.get("h5Url");
                        }
                        if (!StringUtils.isBlank(url)) {
                            // The "#{token}" placeholder is replaced with the URL-encoded
                            // Authorization header value, and tokenFlag "1" tells the web activity
                            // a token was inserted.
                            if (url.contains("#{token}")){
                                intent.putExtra("tokenFlag","1");
                                intent.putExtra("url", url.replace("#{token}", Uri.encode(ImApplication.getAppImp().getHeader().get("Authorization"))));
                            }else{
                               intent.putExtra("url", url);
                            }
                            startActivity(intent);
                        } else {
                            // Shown both when no URL can be built and when the response carries no
                            // data map.
                            ToastUtil.showToast(SystemMsgActivity.this, "暂未开放,请到web端查看");
                        }
                    } else {
                        ToastUtil.showToast(SystemMsgActivity.this, "暂未开放,请到web端查看");
                    }
                }
            }
        });
    }

    private void getSystemMsg(String lastMessageDate) {
        Map<String, String> headMap = ImApplication.getAppImp().getHeader();
        Map<String, Object> map = new LinkedMap();
        map.put("lastMessageDate", lastMessageDate);
        map.put("userSessionId", userSessionId);
        if (enterprise != null && !"0".equals(enterprise.getEnterpriseId()))
            map.put("enterpriseId", enterprise.getEnterpriseId());
        // Filter id "-1" adds nothing. "0" or "1" is sent as messageReadFlag, and any other id,
        // such as "42", is sent as fromObjectId.
        if (curApp != null && !"-1".equals(curApp.getApplicationId())) {
            if ("0".equals(curApp.getApplicationId()) || "1".equals(curApp.getApplicationId())) {
                map.put("messageReadFlag", curApp.getApplicationId());
            } else {
                map.put("fromObjectId", curApp.getApplicationId());
            }
        }
        JSONObject jsonObject = new JSONObject(map);
        // The page size goes in a separate map from the JSON body.
        Map<String, String> pageMap = new LinkedMap();
        pageMap.put("pageSize", String.valueOf(20));
        ImChatRequestApi.getChatListBySession(new ConfigServer() {
            @Override
            public String getServerUrl() {
                if (!StringUtils.isBlank(messageGatewayUrl)) {
                    return messageGatewayUrl;
                } else {
                    return user.getMessageGatewayUrl();
                }
            }
        }, headMap, jsonObject, pageMap, new RequestListener<ImChatResponse>() {
            @Override
            public void requestCallBack(ImChatResponse object) {
                // Called first so the pull indicator stops on every outcome, including null and
                // invalid responses.
                listview.onRefreshComplete();
                if (object != null) {
                    if (object.isVaild()) {
                        ImChatEntity imLoginEntity = object.getData();
                        // A null list leaves the adapter unchanged, but the status view below is
                        // still updated from its current count.
                        List<ImChatMessageEntity> list = imLoginEntity.getList();
                        if (list != null) {
                            if (!loadMore) {
                                systemMessageAdapter.clear();
                                systemMessageAdapter.addData(list);
                                // After a full reload, the rows now visible are marked read at
                                // once, without waiting for a scroll.
                                setMessageReadStatusBatch();
                            } else {
                                systemMessageAdapter.addData(list);
                                // Keeps the first new row in view. For example, 20 rows plus a
                                // page of 20 makes 40, so the selection is 40 - 20 = 20, the first
                                // appended row.
                                listview.getRefreshableView().setSelection(systemMessageAdapter.getCount() - list.size());
                            }
                        }
                        // The empty or has-data state depends on the adapter's total, not on the
                        // size of this page.
                        if (systemMessageAdapter.getCount() > 0) {
                            net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_HAS_DATA);
                        } else {
                            net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
                        }
                    } else {
                        net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_FAILD);
                    }
                } else {
                    net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_FAILD);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, so EventBus subscribers learn this user session's records
        // may have changed, for example after reads or deletes.
        EventBus.getDefault().post(new EventBusObject("notification_record_update_byusersessionid", userSessionId));
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted EventBusObject; only the new-message
     * type is handled.
     */
    public void onEventMainThread(EventBusObject eventBusObject) {
        if ("notification_new_sys_message_to_ui".equals(eventBusObject.getType())) {
            ImChatMessageEntity sysMessage = (ImChatMessageEntity) eventBusObject.getObject();
            if (sessionId.equals(sysMessage.getRecordId())) {
                // A new message for this session goes to the top of the list, and the list scrolls
                // there so it is visible.
                systemMessageAdapter.addData(0, sysMessage);
                listview.getRefreshableView().setSelection(0);
            }
        }
    }
}
