/*
 * Shows the text of a scanned code in a web view. An http or https value is loaded as a page. Any
 * other value, a JSON object included, is rendered as HTML text with JavaScript turned off.
 * onCreate reads the code from the "codeStr" intent extra and calls three methods in order:
 * initView builds and attaches the web view; setListener wires the back icon, the deferred image
 * loading and, for web links only, a browser chooser; and setData picks how the content is loaded.
 */
package com.cytalin.commonunification.zbar.client;

import android.content.Intent;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.cytalin.commonunification.R;
import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.instantmessage.base.utils.JsonValidator;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class CaptureResultActivity extends CommonActivity {
    private BridgeWebView webView;
    private LinearLayout linear_webview;
    /**
     * Raw scanned value, kept in a field so the chooser click handler can parse it again when the
     * icon is tapped.
     */
    private String codeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.captureresult_layout);
        setActionbarHeight(R.id.linear_actionbar_root);
        super.onCreate(savedInstanceState);
        // Must be read before setListener and setData, which both pass it to Uri.parse to test its
        // scheme, so the extra has to be present.
        codeStr = getIntent().getStringExtra("codeStr");
        initView();
        setListener();
        setData();
    }

    private void initView() {
        setActionBarTitle("扫描结果", R.id.title);
        linear_webview = (LinearLayout) findViewById(R.id.linear_webview);
        // The view is built with the application context and added to the layout in code, so the
        // LinearLayout in the layout only hosts it.
        webView = new BridgeWebView(CommonApplication.getAppImp().getApplication());
        webView.getSettings().setBuiltInZoomControls(false);//隐藏webView缩放按钮
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        webView.getSettings().setJavaScriptEnabled(true);//是否允许执行js代码
        webView.setHorizontalScrollBarEnabled(true); //是否显示水平滚动条
        webView.setVerticalScrollBarEnabled(true); //是否显示垂直滚动条
        webView.setInitialScale(1);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccess(true);// 允许访问文件
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(-1);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);// 不允许file页面读取其他文件
        webView.setDrawingCacheEnabled(true);
        // Images start blocked so the page text draws first; the picture listener set in
        // setListener unblocks them after the first drawn picture.
        webView.getSettings().setLoadsImagesAutomatically(false);
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);// 设置字体大小
        // Clearing the container before adding keeps the web view as its only child, filling it in
        // both directions.
        linear_webview.removeAllViews();
        linear_webview.removeView(webView);
        linear_webview.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private void setListener() {

        setActionbarIcon(R.drawable.back, R.id.left_icon, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CaptureResultActivity.this.finish();
            }
        });
        webView.setPictureListener(new WebView.PictureListener() {
            @Override
            public void onNewPicture(WebView webView, Picture picture) {
                // The getLoadsImagesAutomatically check makes this run once: after the first new
                // picture both image settings are flipped, and later pictures skip the block.
                if (CaptureResultActivity.this.webView != null && !CaptureResultActivity.this.webView.getSettings().getLoadsImagesAutomatically()) {
                    CaptureResultActivity.this.webView.getSettings().setLoadsImagesAutomatically(true);
                    CaptureResultActivity.this.webView.getSettings().setBlockNetworkImage(false);
                }
            }
        });
        // The more icon is set only for http or https codes, the same test setData uses to choose
        // loadUrl.
        if ("http".equalsIgnoreCase(Uri.parse(codeStr).getScheme()) || "https".equalsIgnoreCase(Uri.parse(codeStr).getScheme())){
        setActionbarIcon(R.drawable.more, R.id.right_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(codeStr);
                intent.setData(content_url);
                // Lets the user pick an app that can view the scanned link outside this screen.
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }
        });
            }
    }

    private void setData() {
        // A JSON object and any other non-web text take the same path: JavaScript is switched off,
        // overriding initView, and the string is loaded as HTML with no base URL.
        if (new JsonValidator().isJsonObject(codeStr)) {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, codeStr, "text/html", "utf-8", null);
        } else if ("http".equalsIgnoreCase(Uri.parse(codeStr).getScheme()) || "https".equalsIgnoreCase(Uri.parse(codeStr).getScheme())) {
            webView.loadUrl(codeStr);
        } else {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, codeStr, "text/html", "utf-8", null);
        }
    }
}
