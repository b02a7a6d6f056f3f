/*
 * Web panel that reuses HomeWebView but feeds it the business data stored in ExtraDataUtil under
 * HomeActivity and enterpriseBusinessData.
 */
package com.cytalin.unificationimmodule.ui.chatrecord.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.unificationappmodule.ui.appmarket.view.HomeWebView;

/**
 * 聊天界面底部滑出的单位功能面板（H5），业务数据为当前单位的首页模板数据
 */
public class ChatWebView extends HomeWebView {

    public ChatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read on each call rather than cached, so it reflects the latest value stored under that key.
     */
    @Override
    protected Object getBusinessData() {
        return ExtraDataUtil.getInstance().get("HomeActivity", "enterpriseBusinessData");
    }
}
