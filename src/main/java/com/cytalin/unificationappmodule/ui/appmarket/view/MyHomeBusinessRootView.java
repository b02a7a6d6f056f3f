package com.cytalin.unificationappmodule.ui.appmarket.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cytalin.unificationroot.event.EventBusObject;

import de.greenrobot.event.EventBus;

/**
 * 首页的我的业务，加载成功后通知首页结束刷新
 */
public class MyHomeBusinessRootView extends MyBusinessRootView {

    public MyHomeBusinessRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLoadSuccess() {
        EventBus.getDefault().post(new EventBusObject("notification_ui_after_home_myapp_success"));
    }
}
