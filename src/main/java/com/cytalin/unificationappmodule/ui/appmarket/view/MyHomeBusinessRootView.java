/*
 * Adds a full-width app list above the business groups this view inherits. A load starts the app
 * list request and then the inherited one, and once onLoadSuccess runs the list is put back at
 * index 0 and an event is posted on the default EventBus.
 */
package com.cytalin.unificationappmodule.ui.appmarket.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cytalin.unificationroot.event.EventBusObject;

import de.greenrobot.event.EventBus;

/**
 * 首页的我的业务：最上面是我的应用，加载成功后通知首页结束刷新
 */
public class MyHomeBusinessRootView extends MyBusinessRootView {
    private MyAppListView myAppListView;

    public MyHomeBusinessRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created once in the constructor, so the same instance is the one onLoadSuccess adds back
        // after each refresh.
        myAppListView = new MyAppListView(context);
        addView(myAppListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void getMyBusinessRootList() {
        myAppListView.getMyAppList();
        super.getMyBusinessRootList();
    }

    @Override
    protected void onLoadSuccess() {
        // 分组刷新时清掉了全部子视图，我的应用放回最上面
        addView(myAppListView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        EventBus.getDefault().post(new EventBusObject("notification_ui_after_home_myapp_success"));
    }
}
