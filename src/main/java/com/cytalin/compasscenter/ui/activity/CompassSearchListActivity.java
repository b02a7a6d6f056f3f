/*
 * Searches compass tasks by title. Each non-empty edit of the search field, and each pull-down,
 * resets to page 1 and requests the list for the current tab, while a pull-up requests the next
 * page. getTaskListByCategory sends the request to one of six tab endpoints, or to the category
 * endpoint for any other tab, and every callback goes to getTaskSuccess. That handler drops
 * answers for an outdated title, tags each task's option type, clears the list on page 1, appends
 * the page, advances index and sets the pull mode and the status view. Tapping a row opens the
 * task detail screen.
 */
package com.cytalin.compasscenter.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.OnItemClickProxy;
import com.cytalin.compasscenter.R;
import com.cytalin.compasscenter.app.CompassApplication;
import com.cytalin.compasscenter.ui.adapter.CompassTaskListAdapter;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.compass.CompassRequestApi;
import com.cytalin.unificationapilibrary.compass.entity.CompassDataEntity;
import com.cytalin.unificationapilibrary.compass.entity.CompassTaskEntity;
import com.cytalin.unificationapilibrary.compass.resonance.CompassDataResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationmanagement.library.customview.NetStatusView;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshBase;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshListView;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

public class CompassSearchListActivity extends CommonActivity{
    /**
     * Page to request next; it is reset to 1 before a new search or a pull-down, and incremented
     * only when a response for the current title arrives.
     */
    private int index = 1;
    private EditText edit_search_board ;
    private TextView tv_search_cancel ;
    private PullToRefreshListView listview_common;
    private NetStatusView net_status_view;
    private CompassTaskListAdapter compassTaskListAdapter;
    /**
     * Chooses the endpoint: 0 to 5 select fixed task lists, and any other value uses the category
     * query with categoryId.
     */
    private int tab;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.compass_search_layout);
        setActionbarHeight(R.id.linear_bar);
        setActionBarBackground(R.id.linear_bar, R.color.white, Color.WHITE);

        super.onCreate(savedInstanceState);
        // A missing tab extra defaults to 0, the undo task list.
        tab = getIntent().getIntExtra("tab",0);
        categoryId = getIntent().getStringExtra("categoryId");
        initView();
        setListener();
    }
    private void initView(){
        // The screen starts on the no-data view until a search returns tasks.
        net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
        compassTaskListAdapter = new CompassTaskListAdapter(this);
        listview_common.setAdapter(compassTaskListAdapter);


    }
    private void setListener(){
        tv_search_cancel.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null));

        listview_common.setOnItemClickListener(new OnItemClickProxy(1000L, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's task supplies the id and the type the detail screen opens with;
                // showMore is always true from this screen.
                CompassTaskEntity taskEntity = (CompassTaskEntity) parent.getAdapter().getItem(position);
                Intent intent = StartActivityTools.getActivityIntent(CompassSearchListActivity.this, "ApplyCardDetailActivity");
                intent.putExtra("cardId", taskEntity.getTaskId());
                intent.putExtra("taskType",taskEntity.getTaskType());
                intent.putExtra("showMore",true);
                startActivity(intent);
            }
        }, null));

        edit_search_board.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than charSequence; when the field becomes empty, no
                // request is sent and the list keeps what it showed.
                if (!StringUtils.isEmpty(edit_search_board.getText().toString())){
                    listview_common.setVisibility(View.VISIBLE);
                    // Each change starts a fresh search at page 1; responses for earlier text are
                    // discarded in getTaskSuccess once the title differs.
                    index = 1 ;
                    getTaskListByCategory();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        listview_common.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                index = 1;
                getTaskListByCategory();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Keeps index as advanced by the last accepted page, so a pull-up after page 2
                // asks for page 3.
                getTaskListByCategory();
            }
        });
    }


    private void getTaskListByCategory(){
        Map<String, String> header = CompassApplication.getAppImp().getHeader();
        Map<String, String> param = new LinkedMap();
        // index decides the page number placed in the request parameters.
        CompassApplication.getAppImp().getPageNum(param, index);
        param.put("pageSize", "20");
        // Captured as final so the callback can compare it with the field's text when the answer
        // arrives.
        final String taskTitle = edit_search_board.getText().toString();
        param.put("taskTitle",taskTitle);
        // Built after all the puts, so the body carries the page fields, pageSize and taskTitle.
        JSONObject jsonObject = new JSONObject(param);
        if (tab == 0){
            CompassRequestApi.getCompassUndoTaskList(new ConfigServer() {
                @Override
                public String getServerUrl() {
                    return user.getBusinessGatewayUrl();
                }
            }, header, param, jsonObject, new RequestListener<CompassDataResponse>() {
                @Override
                public void requestCallBack(CompassDataResponse response) {
                    getTaskSuccess(tab,response,taskTitle);
                }
            });

        }else if (tab==1){
            CompassRequestApi.getCompassAllotTaskList(new ConfigServer() {
                @Override
                public String getServerUrl() {
                    return user.getBusinessGatewayUrl();
                }
            }, header, param, jsonObject, new RequestListener<CompassDataResponse>() {
                @Override
                public void requestCallBack(CompassDataResponse response) {
                    getTaskSuccess(tab,response,taskTitle);
                }
            });
        }else if (tab==2){
            CompassRequestApi.getCompassOnDoingTaskList(new ConfigServer() {
                @Override
                public String getServerUrl() {
                    return user.getBusinessGatewayUrl();
                }
            }, header, param, jsonObject, new RequestListener<CompassDataResponse>() {
                @Override
                public void requestCallBack(CompassDataResponse response) {
                    getTaskSuccess(tab,response,taskTitle);
                }
            });
        }else if (tab==3){
            CompassRequestApi.getCompassDoneTaskList(new ConfigServer() {
                @Override
                public String getServerUrl() {
                    return user.getBusinessGatewayUrl();
                }
            }, header, param, jsonObject, new RequestListener<CompassDataResponse>() {
                @Override
                public void requestCallBack(CompassDataResponse response) {
                    getTaskSuccess(tab,response,taskTitle);
                }
            });
        }else if (tab==4){
            CompassRequestApi.getCompassMyCreateTaskList(new ConfigServer() {
                @Override
                public String getServerUrl() {
                    return user.getBusinessGatewayUrl();
                }
            }, header, param, jsonObject, new RequestListener<CompassDataResponse>() {
                @Override
                public void requestCallBack(CompassDataResponse response) {
                    getTaskSuccess(tab,response,taskTitle);
                }
            });
        }else if (tab==5){
            CompassRequestApi.getCompassFollowTaskList(new ConfigServer() {
                @Override
                public String getServerUrl() {
                    return user.getBusinessGatewayUrl();
                }
            }, header, param, jsonObject, new RequestListener<CompassDataResponse>() {
                @Override
                public void requestCallBack(CompassDataResponse response) {
                    getTaskSuccess(tab,response,taskTitle);
                }
            });
        }else{
            // The category request sends only categoryId in its body, while the page and the title
            // still go in param.
            Map<String, String> parms = new LinkedMap();
            parms.put("categoryId",categoryId);
            JSONObject jsonObject1 = new JSONObject(parms);

            CompassRequestApi.getCompassTaskByCategory(new ConfigServer() {
                @Override
                public String getServerUrl() {
                    return user.getBusinessGatewayUrl();
                }
            }, header, param, jsonObject1, new RequestListener<CompassDataResponse>() {
                @Override
                public void requestCallBack(CompassDataResponse response) {
                    getTaskSuccess(tab,response,taskTitle);
                }
            });

        }
    }
    private void getTaskSuccess(int tab,CompassDataResponse compassDataResponse,String taskTitle){
        // Runs first so the refresh indicator stops even when the response is dropped or invalid.
        listview_common.onRefreshComplete();
        // A response for a title that no longer matches the search field is ignored.
        if (!taskTitle.equals(edit_search_board.getText().toString())) {
            // Returning here leaves index unchanged; for example, after typing "a" then "ab", only
            // the "ab" page is kept.
            return;
        }
        if (compassDataResponse != null) {
            if (compassDataResponse.isVaild()) {
                CompassDataEntity data = compassDataResponse.getData();
                if(data != null) {
                    if (data.getList() != null) {
                        for (CompassTaskEntity compassTaskEntity: data.getList()) {
                            // Tab 1 marks "1", tabs above 5 mark "2", and tabs 0, 2 to 5 and
                            // negative values mark "0", even though a negative tab was sent to the
                            // category endpoint.
                            if (tab ==1){
                                compassTaskEntity.setTaskOptionType("1");
                            }else if (tab>5){
                                compassTaskEntity.setTaskOptionType("2");
                            }else{
                                compassTaskEntity.setTaskOptionType("0");
                            }
                        }
                    }
                    int pageNum = data.getPageNum();
                    int pageSize = data.getPageSize();
                    // A first page replaces the list and re-enables pull-up, which an earlier last
                    // page may have turned off.
                    if (pageNum == 1) {
                        listview_common.setMode(PullToRefreshBase.Mode.BOTH);
                        compassTaskListAdapter.clear();
                    }
                    // Last-page test: with a total of 45 and a pageSize of 20, page 2 gives 40 <
                    // 45 and keeps both pulls, while page 3 gives 60 >= 45 and allows only
                    // pull-down.
                    if (pageNum * pageSize >= data.getTotal()) {
                        listview_common.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // Advances the local counter rather than copying pageNum, so the next pull-up
                    // asks for the following page.
                    index++;
                    compassTaskListAdapter.addData(data.getList());
                }
                // Counts the whole adapter, so a later empty page still shows the has-data view
                // when earlier pages hold rows.
                if (compassTaskListAdapter.getCount() > 0){
                    net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_HAS_DATA);
                }else{
                    net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
                }
            } else {
                // An invalid or null response shows the no-data view but leaves the rows already
                // in the adapter.
                net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
            }
        } else {
            net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
        }
    }
}
