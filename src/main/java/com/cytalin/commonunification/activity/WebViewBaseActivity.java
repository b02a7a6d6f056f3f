/*
 * A base activity that hosts a JavaScript-bridged WebView and connects page requests to native
 * screens, file pickers and an OCR lookup. onCreate configures the view, applies a stored text
 * size and registers the bridge names; onPause undoes that registration and tears the view down
 * once the activity is finishing. Page file inputs get their results through the chrome client's
 * two pending callbacks. onActivityResult fills one of them from the returned data or a camera
 * file, and otherwise hands back null and clears them. Subclasses supply url, webView and
 * pb_loading, and can override showActionbarUi and the two flags.
 */
package com.cytalin.commonunification.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CustomWebChromeClient;
import com.cytalin.commonunification.R;
import com.cytalin.commonunification.adapter.WebViewLogListAdapter;
import com.cytalin.commonunification.baiduutil.Base64Util;
import com.cytalin.commonunification.baiduutil.FileUtil;
import com.cytalin.commonunification.baiduutil.HttpUtil;
import com.cytalin.commonunification.crop.CropUtil;
import com.cytalin.commonunification.utils.CallHandler;
import com.cytalin.commonunification.utils.RegisterHandler;
import com.cytalin.instantmessage.base.task.AsyncTask;
import com.cytalin.instantmessage.base.utils.BitmapUtil;
import com.cytalin.instantmessage.base.utils.ColorUtil;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.PropertiesUtil;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.commonapi.CommonRequestApi;
import com.cytalin.unificationapilibrary.commonapi.config.CommonHttpConfig;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationroot.app.BaseApplication;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewBaseActivity extends CommonActivity {

    /**
     * Created in initWebView; used to call into the page's JavaScript.
     */
    protected CallHandler callHandler;
    /**
     * Created in initWebView and used by setListener, onKeyDown, onActivityResult and onPause, so
     * any of those fails if initWebView has not run first.
     */
    protected RegisterHandler registerHandler;
    protected WebViewLogListAdapter logListAdapter;
    /**
     * When true, each page title reported by the chrome client is copied into the native action
     * bar title view.
     */
    protected boolean setNativeTitle = false;
    /**
     * Read only inside initWebView, so a subclass must set it before super.onCreate reaches that
     * method for it to take effect.
     */
    protected boolean supportZoom = false;
    /**
     * Assigned in setListener; onSaveInstanceState and onActivityResult dereference it without a
     * null check and depend on that having run.
     */
    protected CustomWebChromeClient customWebChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in a fixed order: initWebView creates the two handlers, changeFontScale reads
        // webView settings, and setListener uses registerHandler and builds the chrome client.
        super.onCreate(savedInstanceState);
        initWebView();
        changeFontScale();
        setListener();
    }

    /**
     * Only logged here; nothing in this class loads it into the view.
     */
    protected String url;
    /**
     * Dereferenced at once by initWebView, so it must be non-null when onCreate gets there;
     * onPause sets it back to null.
     */
    protected BridgeWebView webView;
    /**
     * Shown and updated from onProgressChanged, so it must be set before any page begins to load.
     */
    protected ProgressBar pb_loading;

    protected void initWebView() {

        webView.getX5WebViewExtension();

        webView.setBackgroundColor(ColorUtil.getColorById(this, R.color.unification_resource_module_transparent));
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        // A 1 percent initial scale works together with the wide viewport and overview mode below,
        // so the page is scaled to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setBuiltInZoomControls(supportZoom);//是否展示缩放控制插件， false这设置无缩放代码无效(default false)
        webView.getSettings().setSupportZoom(supportZoom);//支持缩放
        webView.getSettings().setAllowFileAccess(true);//支持访问文件
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);//为true表示使用HTML5 的LocalStorage
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合WebView的大小
        webView.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);//最大离线缓存大小
        webView.getSettings().setAppCacheEnabled(true);//是否使用离线缓存
        webView.getSettings().setDatabaseEnabled(true);//是否支持数据库缓存
        webView.setDrawingCacheEnabled(true);
        // Both this and the network image block below leave images off from the start; they show
        // only if some later code turns these settings back.
        webView.getSettings().setLoadsImagesAutomatically(false);
        webView.getSettings().setBlockNetworkImage(true);
        // Runs only on API level 17 and below; see disableAccessibility.
        disableAccessibility(this);
        LogUtils.paintE(true, "url=" + url, this);
        // Both handlers take the view as it is now, so webView has to be configured and non-null
        // before this point.
        registerHandler = new RegisterHandler(this, webView);
        callHandler = new CallHandler(this, webView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the camera target URI across a state save, since the 1111 and 2222 results later
        // read it from getImageUri.
        if (customWebChromeClient.getImageUri() != null) {
            outState.putString("msg_camera_picname", customWebChromeClient.getImageUri().toString());
        }
        super.onSaveInstanceState(outState);
    }

    protected void setListener() {
        // The camera target name is fixed once here from thread CPU time, e.g. 1234 becomes
        // 1234.jpg under the download folder, so each chrome client instance reuses one file name.
        String downloadPath = FileDownloadUtils.getDefaultSaveRootPath() + "/download";
        String imageFullPath = FileDownloadUtils.getTargetFilePath(downloadPath, true,
                SystemClock.currentThreadTimeMillis() + ".jpg");
        customWebChromeClient = new CustomWebChromeClient(this, imageFullPath) {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (setNativeTitle) {
                    setActionBarTitle(s, R.id.title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Exactly 100 counts as finished: the bar is hidden and the showActionbarUi hook
                // fires. Any other value shows the bar with that progress.
                if (newProgress == 100) {
                    pb_loading.setVisibility(View.GONE);
                    showActionbarUi();
                } else {
                    pb_loading.setVisibility(View.VISIBLE);
                    pb_loading.setProgress(newProgress);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage r) {
                // Returning true marks every console message as handled, so page console output is
                // swallowed here.
                return true;
            }
        };
        webView.setWebChromeClient(customWebChromeClient);
        // These 19 names must match the list that onPause unregisters; a name added here but not
        // there stays registered after the activity finishes.
        registerHandler.registerHandler("back");
        registerHandler.registerHandler("jumpOrganization");
        registerHandler.registerHandler("goTaskDetail");
        registerHandler.registerHandler("openDatePicker");
        registerHandler.registerHandler("alertMsg");
        registerHandler.registerHandler("reload");
        registerHandler.registerHandler("chatWithNativeKey");
        registerHandler.registerHandler("createBusinessTaskWithNativeKey");
        registerHandler.registerHandler("recordMethod");
        registerHandler.registerHandler("openFileOrPicture");
        registerHandler.registerHandler("jumpAttendApplicationNativeKey");
        registerHandler.registerHandler("successLoadPageMethod");
        registerHandler.registerHandler("downLoadPageMethod");
        registerHandler.registerHandler("gonextcontain");
        registerHandler.registerHandler("jumpChatPageMethod");
        registerHandler.registerHandler("goToNativePage");
        registerHandler.registerHandler("setExpandStyle");
        registerHandler.registerHandler("userInfo");
        registerHandler.registerHandler("myNativeCustomKey");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is first offered to the page through the bridge. If that call returns
            // true the key is consumed; otherwise normal back handling runs.
            return registerHandler.sendToJsByCallBack("") || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On cancel or failure, both pending file callbacks get null and are cleared. One serves
        // array results (uploadMessage) and one serves single results (mUploadMessage).
        if (resultCode != RESULT_OK) {
            if (customWebChromeClient.uploadMessage != null) {
                customWebChromeClient.uploadMessage.onReceiveValue(null);
                customWebChromeClient.uploadMessage = null;
            }
            if (customWebChromeClient.mUploadMessage != null) {
                customWebChromeClient.mUploadMessage.onReceiveValue(null);
                customWebChromeClient.mUploadMessage = null;
            }
            return;
        }
        // With no Intent data, only the two camera request codes are handled; the picture is read
        // back from the URI the chrome client stored.
        if (data == null) {
            if (requestCode == 2222) {//7.0相机
                File file = CropUtil.getFromMediaUri(this, getContentResolver(), customWebChromeClient.getImageUri());
                if (file != null) {
                    try {
                        // The image is resized by revitionImageSize with the value 99. The new
                        // path is then shared through FileProvider under the authority package
                        // name plus ".provider", e.g. com.example.app.provider.
                        file = new File(BitmapUtil.revitionImageSize(this, file.getPath(), 99));
                        Uri uri_camera = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                        customWebChromeClient.uploadMessage.onReceiveValue(new Uri[]{uri_camera});
                        customWebChromeClient.uploadMessage = null;
                        // The early return skips the reset block below. On an exception or a null
                        // file, control falls through to it, and it finds the callbacks already
                        // cleared or still pending.
                        return;
                    } catch (IOException e) {
                        ToastUtil.showToast(this, "上传失败");
                        if (customWebChromeClient.uploadMessage != null) {
                            customWebChromeClient.uploadMessage.onReceiveValue(null);
                            customWebChromeClient.uploadMessage = null;
                        }
                        if (customWebChromeClient.mUploadMessage != null) {
                            customWebChromeClient.mUploadMessage.onReceiveValue(null);
                            customWebChromeClient.mUploadMessage = null;
                        }
                    }
                }
            } else if (requestCode == 1111) {//7.0
                // Same as the 2222 branch except that the single Uri callback gets one URI instead
                // of an array.
                File file = CropUtil.getFromMediaUri(this, getContentResolver(), customWebChromeClient.getImageUri());
                if (file != null) {
                    try {
                        file = new File(BitmapUtil.revitionImageSize(this, file.getPath(), 99));
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                        customWebChromeClient.mUploadMessage.onReceiveValue(uri);
                        customWebChromeClient.mUploadMessage = null;
                        return;
                    } catch (IOException e) {
                        ToastUtil.showToast(this, "上传失败");
                        if (customWebChromeClient.uploadMessage != null) {
                            customWebChromeClient.uploadMessage.onReceiveValue(null);
                            customWebChromeClient.uploadMessage = null;
                        }
                        if (customWebChromeClient.mUploadMessage != null) {
                            customWebChromeClient.mUploadMessage.onReceiveValue(null);
                            customWebChromeClient.mUploadMessage = null;
                        }
                    }
                }
            }
            // 相机没有图片或其他请求：还原file控件的状态，让其能正常上传
            if (customWebChromeClient.uploadMessage != null) {
                customWebChromeClient.uploadMessage.onReceiveValue(null);
                customWebChromeClient.uploadMessage = null;
            }
            if (customWebChromeClient.mUploadMessage != null) {
                customWebChromeClient.mUploadMessage.onReceiveValue(null);
                customWebChromeClient.mUploadMessage = null;
            }
            return;
        }
        // From here on the Intent carries results. 6666 and 5555 read a string list under "data"
        // and upload only its first, resized entry; 4444 and 3333 read one string under "data" and
        // upload it unchanged.
        if (requestCode == 6666) {//allInPhotoMethodMulti,7.0
            // If the matching callback is gone, the result is dropped without touching the other
            // callback.
            if (customWebChromeClient.uploadMessage == null) {
                return;
            }
            List<String> list = data.getStringArrayListExtra("data");
            try {
                // Only index 0 is used even though the extra is a list.
                String path = BitmapUtil.revitionImageSize(this, list.get(0), 99);
                customWebChromeClient.uploadMessage.onReceiveValue(new Uri[]{Uri.parse(path)});
                customWebChromeClient.uploadMessage = null;
            } catch (IOException e) {
                ToastUtil.showToast(this, "上传失败");
                if (customWebChromeClient.uploadMessage != null) {
                    customWebChromeClient.uploadMessage.onReceiveValue(null);
                    customWebChromeClient.uploadMessage = null;
                }
                if (customWebChromeClient.mUploadMessage != null) {
                    customWebChromeClient.mUploadMessage.onReceiveValue(null);
                    customWebChromeClient.mUploadMessage = null;
                }
            }
        } else if (requestCode == 5555) {//allInPhotoMethodSingle
            if (customWebChromeClient.mUploadMessage == null) {
                return;
            }
            List<String> list = data.getStringArrayListExtra("data");
            try {
                String path = BitmapUtil.revitionImageSize(this, list.get(0), 99);
                customWebChromeClient.mUploadMessage.onReceiveValue(Uri.parse(path));
                customWebChromeClient.mUploadMessage = null;
            } catch (IOException e) {
                ToastUtil.showToast(this, "上传失败");
                if (customWebChromeClient.uploadMessage != null) {
                    customWebChromeClient.uploadMessage.onReceiveValue(null);
                    customWebChromeClient.uploadMessage = null;
                }
                if (customWebChromeClient.mUploadMessage != null) {
                    customWebChromeClient.mUploadMessage.onReceiveValue(null);
                    customWebChromeClient.mUploadMessage = null;
                }
            }
        } else if (requestCode == 4444) {//7.0
            if (customWebChromeClient.uploadMessage == null) {
                return;
            }
            // The string is parsed straight into a URI with no resize, unlike the list-based
            // branches.
            String returnSth = data.getStringExtra("data");
            customWebChromeClient.uploadMessage.onReceiveValue(new Uri[]{Uri.parse(returnSth)});
            customWebChromeClient.uploadMessage = null;
        } else if (requestCode == 3333) {
            if (customWebChromeClient.mUploadMessage == null) {
                return;
            }
            String returnSth = data.getStringExtra("data");
            customWebChromeClient.mUploadMessage.onReceiveValue(Uri.parse(returnSth));
            customWebChromeClient.mUploadMessage = null;
        } else if (requestCode == 1000) {//需要重新组装值
            // Passes null to the page; the result Intent is not read for this code.
            registerHandler.sendToJs("createBusinessTaskWithNativeKey", null);
        } else if (requestCode == 1001) {
            List<String> list = data.getStringArrayListExtra("data");
            // Starts the OCR chain on the first returned image path; see getBaiduAuth.
            getBaiduAuth(list.get(0));
        } else {
            // Any other request code with data is treated as a failed upload, and both callbacks
            // are reset as in the cancel path.
            ToastUtil.showToast(this, "上传失败");
            if (customWebChromeClient.uploadMessage != null) {
                customWebChromeClient.uploadMessage.onReceiveValue(null);
                customWebChromeClient.uploadMessage = null;
            }
            if (customWebChromeClient.mUploadMessage != null) {
                customWebChromeClient.mUploadMessage.onReceiveValue(null);
                customWebChromeClient.mUploadMessage = null;
            }
        }
    }

    /**
     * Gets an access token for the OCR service and, on success, passes it with the image path to
     * imgToTextByOcr. The key pair is read from the app config file each time.
     */
    private void getBaiduAuth(String imgPath) {
        String BAIDU_API_OCR_AK = PropertiesUtil.readData(this, "baidu_ocr_api_ak", BaseApplication.config_file_path);
        String BAIDU_API_OCR_SK = PropertiesUtil.readData(this, "baidu_ocr_api_sk", BaseApplication.config_file_path);
        // LinkedMap keeps insertion order, so the parameters go out as grant_type, client_id,
        // client_secret.
        Map<String, String> params = new LinkedMap();
        params.put("grant_type", "client_credentials");
        params.put("client_id", BAIDU_API_OCR_AK);
        params.put("client_secret", BAIDU_API_OCR_SK);
        CommonRequestApi.getBaiduToken(params, new RequestListener<String>() {
            @Override
            public void requestCallBack(String result) {
                // A blank response, malformed JSON or a missing access_token all end in the same
                // toast, and no OCR request is made.
                if (!StringUtils.isBlank(result)) {
                    try {
                        JSONObject jo = new JSONObject(result);
                        String access_token = jo.optString("access_token");
                        if (!StringUtils.isBlank(access_token)) {
                            imgToTextByOcr(access_token, imgPath);
                        } else {
                            ToastUtil.showToast(WebViewBaseActivity.this, "无法使用该功能，请联系管理员");
                        }
                    } catch (JSONException e) {
                        ToastUtil.showToast(WebViewBaseActivity.this, "无法使用该功能，请联系管理员");
                    }
                } else {
                    ToastUtil.showToast(WebViewBaseActivity.this, "无法使用该功能，请联系管理员");
                }
            }
        });
    }

    /**
     * Runs the OCR request on AsyncTask's thread pool, so calls from several results can run in
     * parallel rather than one after another.
     */
    private void imgToTextByOcr(String access_token, String imgPath) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    // 获取本地图片的base64编码
                    byte[] bytes = FileUtil.readFileByBytes(imgPath);
                    // The image bytes are Base64 encoded and then URL encoded below, because the
                    // body is a form-style string in which '+', '/' and '=' would otherwise be
                    // misread.
                    String imgParam = Base64Util.encode(bytes);

                    // The template id is read from shared extra data stored under
                    // "AppHomeActivity" and "ocrTemplateId", and is put into the body without
                    // encoding.
                    String param = "templateSign=" + ExtraDataUtil.getInstance().get("AppHomeActivity", "ocrTemplateId") + "&image=" + URLEncoder.encode(imgParam, "UTF-8");

                    // 请求服务
                    String result = HttpUtil.post(CommonHttpConfig.BAIDU_API_OCR_RECOGNISEURL, access_token, param);
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The result is only logged. Here this is the AsyncTask instance, not the
                // activity.
                LogUtils.paintE(true, "result=" + result, this);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Teardown runs only when the activity is finishing, so an ordinary pause leaves the
        // bridge and the view alive.
        if (isFinishing()) {
            registerHandler.unRegisterHandler("back");
            registerHandler.unRegisterHandler("jumpOrganization");
            registerHandler.unRegisterHandler("goTaskDetail");
            registerHandler.unRegisterHandler("openDatePicker");
            registerHandler.unRegisterHandler("alertMsg");
            registerHandler.unRegisterHandler("reload");
            registerHandler.unRegisterHandler("chatWithNativeKey");
            registerHandler.unRegisterHandler("createBusinessTaskWithNativeKey");
            registerHandler.unRegisterHandler("recordMethod");
            registerHandler.unRegisterHandler("openFileOrPicture");
            registerHandler.unRegisterHandler("jumpAttendApplicationNativeKey");
            registerHandler.unRegisterHandler("successLoadPageMethod");
            registerHandler.unRegisterHandler("downLoadPageMethod");
            registerHandler.unRegisterHandler("gonextcontain");
            registerHandler.unRegisterHandler("jumpChatPageMethod");
            registerHandler.unRegisterHandler("goToNativePage");
            registerHandler.unRegisterHandler("setExpandStyle");
            registerHandler.unRegisterHandler("userInfo");
            registerHandler.unRegisterHandler("myNativeCustomKey");
            // Loading empty HTML first clears the page before cache and history are wiped and the
            // view is destroyed. The field is then set to null, so later code must not assume a
            // live view.
            if (webView != null) {
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearCache(true);
                webView.clearHistory();
                webView.stopLoading();
                webView.destroy();
                webView.setDrawingCacheEnabled(false);
                webView = null;
            }
        }
    }

    /**
     * Empty hook that onProgressChanged calls each time loading reaches 100; subclasses override
     * it to show their action bar UI.
     */
    protected void showActionbarUi() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static so other classes can call it. It does nothing above API level 17, with a null
     * context, or when accessibility is already off.
     */
    public static void disableAccessibility(Context context) {
        // html5问题
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion <= 17) {
            if (context != null) {
                try {
                    AccessibilityManager accessibilityManager = (AccessibilityManager) context
                            .getSystemService(ACCESSIBILITY_SERVICE);
                    if (!accessibilityManager.isEnabled()) {
                        return;
                    }
                    // Turn the accessibility layer off through the hidden setState method
                    int STATE_UNINSTALLED = 0x00000000;
                    Method methodSetState = null;
                    Class classAccessibilityManager = accessibilityManager
                            .getClass();
                    methodSetState = classAccessibilityManager.getDeclaredMethod(
                            "setState", Integer.TYPE);
                    methodSetState.setAccessible(true);
                    methodSetState.invoke(accessibilityManager,
                            STATE_UNINSTALLED);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    private void changeFontScale() {
        // The stored "progress" value picks a text size: "0" smaller, "1" normal, "2" larger, "3"
        // largest. Blank falls back to "1", and any other value leaves the current size unchanged.
        String font = ShareInfo.newInstance(this).getString("progress");
        if (StringUtils.isBlank(font)) {
            font = "1";
        }
        if (font.equals("0")) {
            webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        } else if (font.equals("1")) {
            webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        } else if (font.equals("2")) {
            webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
        } else if (font.equals("3")) {
            webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        }
    }
}
