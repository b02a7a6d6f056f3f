/*
 * Runs a camera scan screen that keeps the display on, shows a live preview and routes each
 * decoded code to a follow-up screen. onResume opens the camera through CameraManager, either at
 * once when the preview surface still exists or later from surfaceCreated, and builds a
 * CaptureActivityHandler that reports decoded text to handleDecode. handleDecode sends plain text
 * to a web page or a raw-result screen, and routes JSON payloads by the targetViewType extra and
 * the "t" field, sometimes through two chained server requests. An image picked from the album is
 * stored in localPath by onActivityResult and decoded in onResume on a separate thread. onPause
 * stops the handler, the torch and the camera driver, and a screen-off broadcast finishes the
 * activity.
 */
package com.cytalin.commonunification.zbar.client;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.cytalin.commonunification.R;
import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.H5ViewUtils;
import com.cytalin.commonunification.utils.SystemUtil;
import com.cytalin.commonunification.zbar.camera.CameraManager;
import com.cytalin.commonunification.zbar.decode.CaptureActivityHandler;
import com.cytalin.commonunification.zbar.decode.DecodeImageCallback;
import com.cytalin.commonunification.zbar.decode.DecodeImageThread;
import com.cytalin.commonunification.zbar.view.ViewfinderView;
import com.cytalin.instantmessage.base.base.BaseActivity;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.JsonValidator;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.application.entity.AppEntity;
import com.cytalin.unificationapilibrary.card.CardRequestApi;
import com.cytalin.unificationapilibrary.commonapi.entity.MyBusinessEntity;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

/**
 * 扫码页面，保持屏幕常亮 获取winodw并且增加一个flag getWindow().
 * addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
        View.OnClickListener {

    /**
     * Decode loop owner. It is created in initCamera only after the driver opens, and cleared in
     * both onPause and onResume, so it is null whenever the camera is not running.
     */
    private CaptureActivityHandler handler;

    // true 时下次点击开灯
    private boolean flag = true;
    /**
     * Registered in onCreate and unregistered in onDestroy; it finishes the activity when the
     * screen turns off.
     */
    private ScreenOffReceiver mScreenOffReceiver;

    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. onResume uses it to choose between
     * opening the camera now or waiting for the callback. onPause uses it to decide whether to
     * remove that callback.
     */
    private boolean hasSurface = false;

    /**
     * Recomputed on every onResume. It is true only in normal ringer mode, and it gates both
     * creating and starting the beep player.
     */
    private boolean playBeep;
    /**
     * Set to true on every onResume; nothing shown here sets it to false.
     */
    private boolean vibrate;

    /**
     * Scalar for the left and right channels in MediaPlayer.setVolume, where 1.0 is full volume,
     * so the beep plays at 20%.
     */
    private static final float BEEP_VOLUME = 0.2f;

    /**
     * Its drawable is swapped between the lit and unlit icons so that it matches flag.
     */
    private ImageView iv_flashlight;
    /**
     * Vibration length in milliseconds, passed to Vibrator.vibrate.
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * 扫码结果跳转方式;1~以弹窗页面打开结果且不关闭扫码页
     */
    private String resultUiType;

    /**
     * 名片组件配置(MyBusinessEntity 的 json)
     */
    private String jsonData;
    /**
     * 扫码页面配置类型
     * 名片-show_business
     * 其他--common_business
     */
    private String targetViewType;

    /**
     * Created lazily by initBeepSound and prepared once. beepListener rewinds it after each play,
     * and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * 相册中选取的待识别图片路径
     */
    private String localPath;

    /**
     * Reads the three routing extras that handleDecode depends on, then binds views. The camera is
     * not opened here; that waits for onResume and the preview surface.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.capture);
        setActionbarHeight(R.id.linear_actionbar_root);
        jsonData = getIntent().getStringExtra("jsonData");
        targetViewType = getIntent().getStringExtra("targetViewType");
        resultUiType = getIntent().getStringExtra("resultUiType");
        initView();

        // 初始化 CameraManager
        CameraManager.init(getApplication());
        // Only the flashlight icon goes through ClickProxy (given 1000L and this). The back icon
        // and the album text register this directly in initView, and all three end in onClick.
        iv_flashlight.setOnClickListener(new ClickProxy(1000L, this, null));
        // Starting as false makes the first onResume install the surface callback instead of
        // opening the camera before a surface exists.
        hasSurface = false;
        // Must stay paired with unregisterReceiver in onDestroy, because each onCreate registers a
        // new instance.
        mScreenOffReceiver = new ScreenOffReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        registerReceiver(mScreenOffReceiver, filter);
    }


    /**
     * Sets the title, finds the viewfinder and the torch icon, and wires the back icon and the
     * "相册" text to this activity's onClick.
     */
    private void initView() {
        setActionBarTitle("扫一扫", R.id.title);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        iv_flashlight = (ImageView) findViewById(R.id.iv_flashlight);
        setActionbarIcon(R.drawable.back, R.id.left_icon, this);
        setTextViewVisibily("相册", R.id.right_text, this);
    }

    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * @param surfaceHolder The surface object which the camera will draw preview frames
     *                      into.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // On IOException or RuntimeException the method returns after a toast, so no handler is
        // created and no decoding runs until the next resume.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            ToastUtil.showToast(CaptureActivity.this, "相机打开失败，请检查相机权限或是否被占用");
            return;
        } catch (RuntimeException e) {
            ToastUtil.showToast(CaptureActivity.this, "相机打开失败，请检查相机权限或是否被占用");
            return;
        }
        // The null check keeps a single handler per resume. onResume clears the handler first, so
        // a fresh one is built after each pause.
        if (handler == null) {
            handler = new CaptureActivityHandler(CaptureActivity.this);
        }
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Delegates a redraw to the viewfinder overlay.
     */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * 扫码结束后回调
     *
     * @param result 扫码的内容
     */
    public void handleDecode(String result) {
        // localPath is cleared first so that the next onResume does not decode the same album
        // image again. This matters because handleDecode is also the sink for album decodes.
        LogUtils.paintE(true, "resultStr=" + result, CaptureActivity.this);
        localPath = "";
        // Beeps and vibrates for every result, including the failure reason passed in from an
        // album decode.
        playBeepSoundAndVibrate();
        try {
            // Non-JSON text never reaches the routing below. A valid URL opens the web view with a
            // native title bar, and anything else opens the raw-result screen; both branches
            // finish this activity.
            if (!new JsonValidator().isJsonObject(result)) {
                //判断它是不是个合法的url地址
                if (StringUtils.isValidUrl(result)) {
                    Intent it = StartActivityTools.getActivityIntent(this, "MyWebViewActivity");
                    it.putExtra("url", result);
                    it.putExtra("showNativeActionbar", "1");
                    it.putExtra("tokenFlag", "1");
                    it.putExtra("setNativeTitle", true);
                    startActivity(it);
                    finish();
                } else {//不是一个合法的url地址
                    Intent it = StartActivityTools.getActivityIntent(this, "CaptureResultActivity");
                    it.putExtra("codeStr", result);
                    startActivity(it);
                    finish();
                }
                return;
            }
            // From here on, any exception falls to the catch at the end and shows the raw-result
            // screen. Such exceptions include a malformed jsonData extra and a missing loadPath
            // read with getString.
            JSONObject dataJson = new JSONObject(result);
            /**
             *  名片
             */
            if ("show_business".equals(targetViewType)) {

                //t--标识code类型 1==分享名片  11==第三方H5
                String type = dataJson.optString("t");
                MyBusinessEntity myBusinessEntity = new Gson().fromJson(jsonData, MyBusinessEntity.class);
                String cardH5LocalJson = myBusinessEntity.getComponentSkipMobile();
                String linkResourceCode = myBusinessEntity.getComponentSkipArgs();
                JSONObject h5LocalJson = new JSONObject(cardH5LocalJson);
                JSONObject argsLocalJson = new JSONObject(linkResourceCode);
                // Code type "1" is handled by h5LocalJson.loadType: "1" opens a web page, "2"
                // opens a local screen, and any other value shows the raw result.
                if ("1".equals(type)) {
                    if ("1".equals(h5LocalJson.optString("loadType"))) {
                        // This branch skips finish(), unlike the else branch below, so the scanner
                        // stays under the dialog-style web page.
                        if ("1".equals(resultUiType)) {
                            Intent intent = StartActivityTools.getActivityIntent(this, "MyWebViewDialogActivity");
                            intent.putExtra("showDialogFlag", true);
                            AppEntity appEntity = new AppEntity();
                            appEntity.setApplicationName(myBusinessEntity.getComponentName());
                            appEntity.setApplicationIcon(myBusinessEntity.getComponentIcon());
                            intent.putExtra("appEntity", appEntity);
                            intent.putExtra("showNativeActionbar", "0");
                            // LinkedMap is used because it is a Map that is also Serializable. The
                            // cast selects the Serializable overload of putExtra, and the
                            // identityId from the scanned code travels with the page.
                            Map<String, Object> appendParamMap = new LinkedMap();
                            appendParamMap.put("identityId", dataJson.optString("identityId"));
                            intent.putExtra("appendParam", (Serializable) appendParamMap);
                            intent.putExtra("appendParams", true);
                            // A local page URL from H5ViewUtils is used first. If it is blank,
                            // loadPath is used, and getString throws when loadPath is missing,
                            // which lands in the catch.
                            String url;
                            String h5LocalUrl = H5ViewUtils.getH5LocalUrl(h5LocalJson.optString("h5LocalKey"), h5LocalJson.optString("h5LocalUrl"));
                            if (StringUtils.isBlank(h5LocalUrl)) {
                                url = h5LocalJson.getString("loadPath");
                            } else {
                                url = h5LocalUrl;
                            }
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } else {
                            Intent intent = StartActivityTools.getActivityIntent(this, "MyWebViewActivity");
                            AppEntity appEntity = new AppEntity();
                            appEntity.setApplicationName(myBusinessEntity.getComponentName());
                            appEntity.setApplicationIcon(myBusinessEntity.getComponentIcon());
                            intent.putExtra("appEntity", appEntity);
                            intent.putExtra("showNativeActionbar", "0");
                            Map<String, Object> appendParamMap = new LinkedMap();
                            appendParamMap.put("identityId", dataJson.optString("identityId"));
                            intent.putExtra("appendParam", (Serializable) appendParamMap);
                            intent.putExtra("appendParams", true);
                            String url;
                            String h5LocalUrl = H5ViewUtils.getH5LocalUrl(h5LocalJson.optString("h5LocalKey"), h5LocalJson.optString("h5LocalUrl"));
                            if (StringUtils.isBlank(h5LocalUrl)) {
                                url = h5LocalJson.getString("loadPath");
                            } else {
                                url = h5LocalUrl;
                            }
                            intent.putExtra("url", url);
                            startActivity(intent);
                            finish();
                        }
                    } else if ("2".equals(h5LocalJson.optString("loadType"))) {
                        // 调取指定本地应用
                        if ("5".equals(h5LocalJson.optString("loadPath"))) {//考勤
                            // A true result from checkLocOpen only shows the hint dialog. Coarse
                            // location permission is requested only when it returns false.
                            if (SystemUtil.checkLocOpen(this)) {
                                new HintDialog(this, "请打开定位服务开关",false).tipShow();
                            } else {
                                EasyPermission.with(this)
                                        .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                                        .request(new PermissionRequestListener() {
                                            @Override
                                            public void onGrant(Map<String, GrantResult> preResult) {
                                                // A denial shows a dialog whose confirm callback
                                                // opens the app's settings page. onCancel is empty,
                                                // so the scanner stays open in that case.
                                                GrantResult grantResult = preResult.get(Manifest.permission.ACCESS_COARSE_LOCATION);
                                                if (grantResult == GrantResult.GRANT) {
                                                    StartActivityTools.startActivity(CaptureActivity.this,"KaoQinHostActivity");
                                                    finish();
                                                } else {
                                                    new HintDialog(CaptureActivity.this, "位置信息权限没有开启,请前往开启", true).tipShow(new BaseDialog.TipCallBack() {
                                                        @Override
                                                        public void tipCallBack(Object obj) {
                                                            CommonApplication.getAppImp().getAppDetailSettingIntent(CaptureActivity.this);
                                                        }
                                                    });
                                                }

                                            }

                                            @Override
                                            public void onCancel(String cancelPermission) {

                                            }
                                        });
                            }
                        } else if ("0".equals(h5LocalJson.optString("loadPath"))) {//移动办公页面
                            Intent intent = StartActivityTools.getActivityIntent(this, "BoardMainActivity");
                            intent.putExtra("actionBarStyle", "1");
                            startActivity(intent);
                            finish();

                        } else if ("addressBook".equals(h5LocalJson.optString("loadPath"))) {//通讯录
                            // The contacts API comes from componentSkipArgs. A blank value falls
                            // back to the raw-result screen instead of opening an empty list.
                            String addressApi = argsLocalJson.optString("addressApi");
                            if (!StringUtils.isBlank(addressApi)) {
                                Intent intent = StartActivityTools.getActivityIntent(this, "ShequContactListActivity");
                                intent.putExtra("api_url", addressApi);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent it = StartActivityTools.getActivityIntent(this, "CaptureResultActivity");
                                it.putExtra("codeStr", result);
                                startActivity(it);
                                finish();
                            }
                        } else {
                            Intent it = StartActivityTools.getActivityIntent(this, "CaptureResultActivity");
                            it.putExtra("codeStr", result);
                            startActivity(it);
                            finish();
                        }
                    } else {
                        Intent it = StartActivityTools.getActivityIntent(this, "CaptureResultActivity");
                        it.putExtra("codeStr", result);
                        startActivity(it);
                        finish();
                    }
                } else if ("11".equals(type)) {
                    Intent it = StartActivityTools.getActivityIntent(this, "MyWebViewActivity");
                    AppEntity appEntity = new AppEntity();
                    appEntity.setApplicationName(myBusinessEntity.getComponentName());
                    appEntity.setApplicationIcon(myBusinessEntity.getComponentIcon());
                    it.putExtra("appEntity", appEntity);
                    it.putExtra("showNativeActionbar", "0");
                    Map<String, Object> appendParamMap = new LinkedMap();
                    appendParamMap.put("businessId", dataJson.optString("businessId"));
                    it.putExtra("appendParam", (Serializable) appendParamMap);
                    it.putExtra("appendParams", true);
                    String url;
                    String h5LocalUrl = H5ViewUtils.getH5LocalUrl(h5LocalJson.optString("h5LocalKey"), h5LocalJson.optString("h5LocalUrl"));
                    if (StringUtils.isBlank(h5LocalUrl)) {
                        url = h5LocalJson.getString("loadPath");
                    } else {
                        url = h5LocalUrl;
                    }
                    it.putExtra("url", url);
                    startActivity(it);
                    finish();
                } else {
                    // Unknown types only show a toast and do not finish the activity.
                    ToastUtil.showToast(this, "请扫描正确的二维码");
                }
            } else if ("common_business".equals(targetViewType)) {
                //t--标识code类型
                String type = dataJson.optString("t");
                if ("10".equals(type)) {//第三方H5
                getDomainInfo(dataJson);
                } else if ("1".equals(type)) {//名片
                    Intent it = StartActivityTools.getActivityIntent(this, "UserProfileByQRCodeActivity");
                    it.putExtra("userId", dataJson.optString("userId"));
                    it.putExtra("identityId", dataJson.optString("identityId"));
                    startActivity(it);
                    finish();
                } else if ("11".equals(type)) {
                    getDomainInfo(dataJson);
                } else {
                    Intent it = StartActivityTools.getActivityIntent(this, "CaptureResultActivity");
                    it.putExtra("codeStr", result);
                    startActivity(it);
                    finish();
                }
            } else {
                // This also covers a missing targetViewType extra, since equals on a null value is
                // false in both checks above.
                Intent it = StartActivityTools.getActivityIntent(this, "CaptureResultActivity");
                it.putExtra("codeStr", result);
                startActivity(it);
                finish();
            }
        } catch (Exception e) {
            LogUtils.paintE(true, "error=" + e.getMessage(), CaptureActivity.this);
            Intent it = StartActivityTools.getActivityIntent(this, "CaptureResultActivity");
            it.putExtra("codeStr", result);
            startActivity(it);
            finish();
        }
    }

    /**
     * First of two chained requests: it resolves the code's businessDomainId to a gateway URL. The
     * activity stays open while waiting, and an invalid response or null data ends the flow with
     * no message.
     */
    private void getDomainInfo(JSONObject dataJson) {
        Map<String, String> header = CommonApplication.getAppImp().getHeader();
        Map<String, String> getDomainInfoMap = new LinkedMap();
        getDomainInfoMap.put("domainId", dataJson.optString("businessDomainId"));
        RegisterRequestApi.getBusinessDomainInfo(header, getDomainInfoMap, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> response) {
                if (response != null && response.isVaild()) {
                    Map<String, String> domainMap = response.getData();
                    if (domainMap != null) {
                        String domainGatewayUrl = domainMap.get("domainGatewayUrl");
                        // The gateway URL gets "/basic" appended (for example G becomes G/basic).
                        // The whole scanned JSON is forwarded as businessVariablesJson together
                        // with its linkResourceCode.
                        getBussinessInfoByDomain(domainGatewayUrl + "/basic", dataJson.toString(), dataJson.optString("linkResourceCode"));
                    }
                }
            }
        });
    }


    /**
     * 根据域名及资源码获取名片信息
     */
    private void getBussinessInfoByDomain(final String baseUrl, final String businessVariablesJson, final String linkResourceCode) {
        // Both body fields are added only when both are non-blank. Otherwise the request body is
        // the empty JSON object "{}".
        Map<String, String> header = CommonApplication.getAppImp().getHeader();
        Map<String, Object> commonMap = new LinkedMap();
        try {
            if (!StringUtils.isBlank(businessVariablesJson) && !StringUtils.isBlank(linkResourceCode)) {
                commonMap.put("businessVariablesJson", businessVariablesJson);
                commonMap.put("linkResourceCode", linkResourceCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject(commonMap);
        // The anonymous ConfigServer points this single call at the gateway resolved in
        // getDomainInfo.
        CardRequestApi.getBussinessInfo(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return baseUrl;
            }
        }, header, json, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> response) {
                // The opened URL is the local page from H5ViewUtils, or rdata's h5Url if that is
                // blank. If both are blank, or the data is null, a "not yet available" toast is
                // shown and the scanner stays. An invalid response shows nothing.
                if (response != null && response.isVaild()) {
                    Map<String, String> rdata = response.getData();
                    if (rdata != null) {
                        Intent intent = StartActivityTools.getActivityIntent(CaptureActivity.this, "MyWebViewActivity");
                        intent.putExtra("showNativeActionbar", "0");
                        String url;
                        String h5LocalUrl = H5ViewUtils.getH5LocalUrl(rdata.get("h5LocalKey"), rdata.get("h5LocalUrl"));
                        if (StringUtils.isBlank(h5LocalUrl)) {
                            url = rdata.get("h5Url");
                        } else {
                            url = h5LocalUrl;
                        }
                        if (!StringUtils.isBlank(url)) {
                            intent.putExtra("url", url);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast(CaptureActivity.this, "暂未开放,请到web端查看");
                        }
                    } else {
                        ToastUtil.showToast(CaptureActivity.this, "暂未开放,请到web端查看");
                    }
                }
            }
        });
    }


    /**
     * Finishing on screen-off sends the activity through onPause, which closes the camera driver.
     */
    private class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            CaptureActivity.this.finish();
        }
    }

    /**
     * Toggles the torch. When flag is true the next press turns it on and sets flag to false, and
     * the icon is updated to match the new state.
     */
    public void light() {
        if (flag == true) {
            CameraManager.get().openLight();
            flag = false;
            iv_flashlight.setImageDrawable(getResources().getDrawable(R.drawable.icon_light_hover));
        } else {
            CameraManager.get().offLight();
            flag = true;
            iv_flashlight.setImageDrawable(getResources().getDrawable(R.drawable.icon_light));
        }
    }


    /**
     * The handler is stopped synchronously before closeDriver so decoding has stopped before the
     * camera closes. The torch is switched off and flag reset so the next resume starts dark with
     * a matching icon.
     */
    @Override
    protected void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().offLight();
        flag = true;
        iv_flashlight.setImageDrawable(getResources().getDrawable(R.drawable.icon_light));
        CameraManager.get().closeDriver();
        // If the surface was never created, the callback is removed so a later surfaceCreated
        // cannot open the camera while paused.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the handler lets initCamera build a fresh one for this resume.
        handler = null;
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Beeping is allowed only in normal ringer mode, so silent and vibrate modes stay quiet.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // This does nothing if the player already exists or beeping is off.
        initBeepSound();
        vibrate = true;
        // localPath is set by onActivityResult, which runs before onResume when the picker
        // returns. Both the decoded text and the failure reason go to handleDecode, which clears
        // localPath.
        if (!StringUtils.isBlank(localPath)) {
            new Thread(new DecodeImageThread(localPath, new DecodeImageCallback() {
                @Override
                public void decodeSucceed(Result result) {
                    handleDecode(result.getText());
                }

                @Override
                public void decodeFail(int type, String reason) {
                    handleDecode(reason);
                }
            })).start();
        }
    }

    @Override
    protected void onDestroy() {
        // 关闭广播使用
        unregisterReceiver(mScreenOffReceiver);
        // The player is released here, not in onPause, so it survives pauses and is reused on the
        // next resume.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Loads R.raw.beep into a prepared player. setVolumeControlStream makes the volume keys adjust
     * the music stream while this screen is shown. On IOException the player is released and set
     * to null so no play is attempted. The descriptor is closed in every case.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            } finally {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The beep plays only when allowed and the player prepared successfully. Vibration is
     * independent of the beep.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps the camera from being opened twice for the same surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing this makes the next onResume wait for a new surface instead of opening the
        // camera on a destroyed one.
        hasSurface = false;

    }

    /**
     * Assigned in initView and used by drawViewfinder and getViewfinderView.
     */
    private ViewfinderView viewfinderView;


    @Override
    public void onClick(View v) {
        // Dispatches by view id for the torch icon, the back icon and the album text.
        int id = v.getId();
        if (id == R.id.iv_flashlight) {//闪光灯
            light();
        } else if (id == R.id.left_icon) {
            finish();
        } else if (id == R.id.right_text) {
            takePicture();
        }
    }

    /**
     * 相册扫码，从相册中获取图片
     */
    private void takePicture() {
        // Asks for storage read permission. If granted, it opens the image picker in single-select
        // mode with request code 1012, which onActivityResult matches. If denied, a dialog offers
        // the app settings page.
        EasyPermission.with(this)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> result) {
                        GrantResult grantResult = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (grantResult == GrantResult.GRANT) {
                            Intent intent = StartActivityTools.getActivityIntent(CaptureActivity.this, "ImagePickerActivity");
                            intent.putExtra("singleSelect", true);
                            startActivityForResult(intent, 1012);
                        } else {
                            new HintDialog(CaptureActivity.this, "选择图片，需要访问您的相册，请开启", true).tipShow(new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object tag) {
                                    CommonApplication.getAppImp().getAppDetailSettingIntent(CaptureActivity.this);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel(String cancelPermission) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 1012 is used. The first path of the "data" list
        // is stored, and decoding happens later in onResume.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1012) {
                if (data != null) {
                    ArrayList<String> imagePaths = new ArrayList<>();
                    imagePaths = data.getStringArrayListExtra("data");
                    localPath = imagePaths.get(0);
                }
            }
        }
    }
    /**
     * Finger spacing at the previous pinch event, used as the baseline that handleZoom compares
     * against.
     */
    private float mDist;

    /**
     * With two or more pointers, a new pointer records the spacing, and a move event (if zoom is
     * supported) cancels autofocus and steps the zoom. A single finger lifting requests focus.
     * Returning true consumes every event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //缩放
        int action = event.getActionMasked();
        if (event.getPointerCount() > 1) {
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                mDist = getFingerSpacing(event);
            } else if (action == MotionEvent.ACTION_MOVE && CameraManager.get().isZoomSupported()) {
                CameraManager.get().cancelAutoFocus();
                handleZoom(event);
            }
        } else {
            if (action == MotionEvent.ACTION_UP) {
                handleFocus(event);
            }
        }
        return true;
    }

    /**
     * The zoom moves one step per move event, whatever the distance moved, and is clamped to the
     * range 0 to maxZoom. For example, zoom 3 with max 3 stays at 3 on a spread, and a pinch
     * lowers it to 2. mDist is updated each time, so the direction is judged against the previous
     * event.
     */
    private void handleZoom(MotionEvent event) {
        Camera.Parameters params = CameraManager.get().getCarmerParameter();
        if (params != null) {
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            float newDist = getFingerSpacing(event);
            if (newDist > mDist) {
                //放大
                if (zoom < maxZoom)
                    zoom++;
            } else if (newDist < mDist) {
                //缩小
                if (zoom > 0)
                    zoom--;
            }
            mDist = newDist;
            params.setZoom(zoom);
            CameraManager.get().setParameter(params);
        }
    }

    /**
     * 点击对焦
     */
    public void handleFocus(MotionEvent event) {
        // Autofocus is requested only when FOCUS_MODE_AUTO is listed. The handler and
        // R.id.auto_focus are passed so the focus outcome is delivered as a message to the decode
        // handler.
        Camera.Parameters params = CameraManager.get().getCarmerParameter();
        if (params != null) {
            int pointerId = event.getPointerId(0);
            int pointerIndex = event.findPointerIndex(pointerId);
            // Get the pointer's current position
            float x = event.getX(pointerIndex);
            float y = event.getY(pointerIndex);
            List<String> supportedFlashModes = params.getSupportedFocusModes();
            if (supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                CameraManager.get().requestAutoFocus(handler, R.id.auto_focus);
            }
        }
    }

    /**
     * 获取两指触碰屏幕的距离
     */
    private float getFingerSpacing(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1; for example (0,0) and (30,40) give 50. The
        // caller only calls this when there are at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
