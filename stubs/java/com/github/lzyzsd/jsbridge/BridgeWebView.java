// Stands in for com.github.lzyzsd.jsbridge.BridgeWebView (jsbridge, X5 variant): an X5 WebView holding the named
// native handlers. No page script runs under Robolectric, so callNativeHandler is the way in that the page's
// WebViewJavascriptBridge.callHandler(name, data, callback) would take.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    /**
     * Native to page: the message goes to the page's WebViewJavascriptBridge. The page's answer would come back
     * through its script, which does not run here, so responseCallback is not called.
     */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
        } catch (JSONException e) {
            return;
        }
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");");
    }

    /** Page to native: runs the handler registered under handlerName; false when there is none. */
    public boolean callNativeHandler(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, function != null ? function : new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
        return true;
    }
}
