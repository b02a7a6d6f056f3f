/*
 * Shows the user's apps in two modes that share one fetched list: a horizontal list for normal use
 * and a grid for editing, switched by the edit text view. In edit mode, the grid's add cell opens
 * the market list. Deleting an app from the grid asks for confirmation in a dialog, and a
 * successful result triggers a refetch. A data set observer on the market adapter refetches my
 * apps whenever the market list changes while it is open, so apps added there appear at once.
 */
package com.cytalin.unificationappmodule.ui.appmarket.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.utils.MapUtil;
import com.cytalin.unificationapilibrary.application.ApplicationRequestApi;
import com.cytalin.unificationapilibrary.application.entity.AppEntity;
import com.cytalin.unificationapilibrary.application.resonance.AppResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationappmodule.R;
import com.cytalin.unificationappmodule.ui.appmarket.adapter.HomeMyAppListAdapter;
import com.cytalin.unificationappmodule.ui.appmarket.adapter.MarketAppListAdapter;
import com.cytalin.unificationappmodule.ui.appmarket.adapter.MyAppListAdapter;
import com.cytalin.unificationappmodule.ui.appmarket.dialog.DeleteMyAppDialog;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 我的应用：平时按首页样式列出（点击打开，末尾"添加"格子），"编辑"后换成可删除的宫格，
 * 宫格里的"添加"格子展开应用市场，市场里添加的应用随即出现在我的应用里
 */
public class MyAppListView extends LinearLayout {
    private TextView tv_myapp_edit;
    private RecyclerView recycler_myapp;
    private GridView grid_myapp;
    private LinearLayout linear_market;
    private HomeMyAppListAdapter homeMyAppListAdapter;
    private MyAppListAdapter myAppListAdapter;
    private MarketAppListAdapter marketAppListAdapter;
    /**
     * Starts as false; setEditing keeps this flag, the button label and the visible list in step.
     */
    private boolean editing;

    public MyAppListView(Context context) {
        this(context, null);
    }

    public MyAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.my_app_list_view, this, true);
        tv_myapp_edit = (TextView) findViewById(R.id.tv_myapp_edit);
        recycler_myapp = (RecyclerView) findViewById(R.id.recycler_myapp);
        grid_myapp = (GridView) findViewById(R.id.grid_myapp);
        linear_market = (LinearLayout) findViewById(R.id.linear_market);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_myapp.setLayoutManager(layoutManager);
        // The horizontal list is the view used outside edit mode.
        homeMyAppListAdapter = new HomeMyAppListAdapter(context, "1");
        recycler_myapp.setAdapter(homeMyAppListAdapter);

        myAppListAdapter = new MyAppListAdapter(context);
        grid_myapp.setAdapter(myAppListAdapter);
        marketAppListAdapter = new MarketAppListAdapter(context);
        ((ListView) findViewById(R.id.listview_market)).setAdapter(marketAppListAdapter);
        setListener();
    }

    private void setListener() {
        tv_myapp_edit.setOnClickListener(new ClickProxy(1000, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the mode, and leaving edit mode also hides the market panel.
                setEditing(!editing);
            }
        }, null));
        myAppListAdapter.setAddAppListener(new MyAppListAdapter.AddAppListener() {
            @Override
            public void addApp() {
                // Shows the market panel first, then fetches its contents, which refill
                // marketAppListAdapter when they arrive.
                linear_market.setVisibility(VISIBLE);
                getMarketAppList();
            }
        });
        myAppListAdapter.setDelAppListener(new MyAppListAdapter.DelAppListener() {
            @Override
            public void delApp(AppEntity app) {
                // 确认框返回删除接口的原始应答，成功才刷新
                new DeleteMyAppDialog(getContext(), app.getApplicationId()).tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object data) {
                        BaseResponse response = (BaseResponse) data;
                        // On success my apps are refetched, and the market is refetched too but
                        // only while it is open.
                        if (response != null && response.isVaild()) {
                            getMyAppList();
                            if (linear_market.getVisibility() == VISIBLE) {
                                getMarketAppList();
                            }
                        } else {
                            // A null response shows a fixed failure text; otherwise the server's
                            // message is shown.
                            ToastUtil.showToast(getContext(), response == null ? "删除失败" : response.getMessage());
                        }
                    }
                });
            }

            @Override
            public void changeUi() {
                // Sets edit mode instead of toggling it, so calling this while already editing
                // keeps edit mode on.
                setEditing(true);
            }
        });
        // 市场里添加成功后适配器会刷新，此时重新取我的应用
        marketAppListAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Changes that happen while the market panel is hidden do not refetch my apps.
                if (linear_market.getVisibility() == VISIBLE) {
                    getMyAppList();
                }
            }
        });
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        tv_myapp_edit.setText(editing ? "完成" : "编辑");
        recycler_myapp.setVisibility(editing ? GONE : VISIBLE);
        grid_myapp.setVisibility(editing ? VISIBLE : GONE);
        // Tells the grid adapter whether edit mode is on.
        myAppListAdapter.setVisible(editing);
        if (!editing) {
            // Entering edit mode leaves the market panel as it was; only leaving edit mode hides
            // it.
            linear_market.setVisibility(GONE);
        }
    }

    public void getMyAppList() {
        ApplicationRequestApi.getMyAppList(HomeAdView.gateway(), HomeAdView.header(getContext()),
                new LinkedMap(), new RequestListener<AppResponse>() {
                    @Override
                    public void requestCallBack(AppResponse response) {
                        // A failed response leaves both adapters untouched.
                        if (response == null || !response.isVaild()) {
                            return;
                        }
                        List<AppEntity> apps = new ArrayList<>();
                        // Null data still yields a list that holds only the add cell.
                        if (response.getData() != null) {
                            apps.addAll(response.getData());
                        }
                        // 末尾的"添加"格子
                        Map<String, String> add = new LinkedMap();
                        // The add cell is a placeholder entity with marketApplicationId "-1",
                        // converted by MapUtil from this one-entry map, and it always goes last.
                        add.put("marketApplicationId", "-1");
                        apps.add((AppEntity) MapUtil.convertMapToObj(add, AppEntity.class));
                        // Both adapters get the same list, so normal mode and edit mode show the
                        // same apps.
                        homeMyAppListAdapter.clear();
                        homeMyAppListAdapter.addData(apps);
                        myAppListAdapter.clear();
                        myAppListAdapter.addData(apps);
                    }
                });
    }

    private void getMarketAppList() {
        ApplicationRequestApi.getAppListInMarket(HomeAdView.gateway(), HomeAdView.header(getContext()),
                new LinkedMap(), new RequestListener<AppResponse>() {
                    @Override
                    public void requestCallBack(AppResponse response) {
                        if (response != null && response.isVaild()) {
                            // Only a valid response replaces the market list; a failed one keeps
                            // the old items.
                            marketAppListAdapter.clear();
                            marketAppListAdapter.addData(response.getData());
                        }
                    }
                });
    }
}
