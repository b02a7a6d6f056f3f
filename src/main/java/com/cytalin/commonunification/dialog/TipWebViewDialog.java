/*
 * A full-screen dialog that hosts a JS-bridge web page and lets that page read a native string and
 * close the dialog. initView builds the BridgeWebView in code, adds it to linear_webview and
 * registers the "userInfo" and "back" handlers. setData loads url, so it needs webView, which
 * exists only once initView has run. The close icon and the page's "back" call both end in
 * tipClose.
 */
package com.cytalin.commonunification.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cytalin.commonunification.R;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 网页提示弹窗：页面通过 userInfo 取得 setLocalData 传入的数据，通过 back 关闭弹窗
 */
public class TipWebViewDialog extends BaseDialog {

    private String url;
    /**
     * Read each time the page calls userInfo, so a value set after the page loads is still
     * returned; if it is never set the page receives null.
     */
    private String localData;
    /**
     * Null until initView runs; setData dereferences it.
     */
    private BridgeWebView webView;

    public TipWebViewDialog(Context context, String url) {
        super(context, R.layout.tip_webview_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.CENTER, false, true);
        this.url = url;
    }

    public void setLocalData(String localData) {
        this.localData = localData;
    }

    @Override
    public void initView(View contentView) {
        // Built with mContext and added at MATCH_PARENT in both directions, so the page fills the
        // container in the layout.
        webView = new BridgeWebView(mContext);
        webView.getSettings().setJavaScriptEnabled(true);
        LinearLayout linearWebview = (LinearLayout) contentView.findViewById(R.id.linear_webview);
        linearWebview.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.registerHandler("userInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(localData);
            }
        });
        // The page's data is ignored and no reply is sent; the call simply closes the dialog.
        webView.registerHandler("back", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                tipClose();
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        }, null));
    }

    /**
     * 加载页面，须在 tipShow 之后调用
     */
    public void setData() {
        webView.loadUrl(url);
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Both dimensions are MATCH_PARENT, so the dialog covers the whole window.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }
}
