// Stands in for com.github.lzyzsd.jsbridge.BridgeWebViewClient (jsbridge, X5 variant): the X5 WebViewClient bound
// to its BridgeWebView. The yy:// message protocol is not read here (no page script runs).
package com.github.lzyzsd.jsbridge;

import com.tencent.smtt.sdk.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    protected BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
