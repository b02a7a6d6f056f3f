/*
 * Calls a named JavaScript handler on a BridgeWebView with a string argument and logs whatever
 * result the page sends back, for any caller holding a context and web view.
 */
package com.cytalin.commonunification.utils;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.cytalin.instantmessage.base.utils.LogUtils;

/**
 * 原生调用 JS 方法（与 RegisterHandler 方向相反）
 */
public class CallHandler {

    protected Context mContext;
    protected BridgeWebView webView;

    public CallHandler(Context context, BridgeWebView bridgeWebView) {
        this.mContext = context;
        this.webView = bridgeWebView;
    }

    public void callHandler(final String handlerName, String data) {
        webView.callHandler(handlerName, data, new CallBackFunction() {
            @Override
            public void onCallBack(String result) {
                // The page's reply is only logged with the handler name; nothing is passed back to
                // the caller.
                LogUtils.paintE(true, handlerName + " result=" + result, this);
            }
        });
    }
}
