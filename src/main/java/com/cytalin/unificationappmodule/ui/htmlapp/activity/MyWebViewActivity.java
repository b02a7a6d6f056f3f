/*
 * Shows an H5 page in a bridge-enabled WebView and links the page to native features. onCreate
 * reads the launch options from the intent and builds the final URL. The token goes in as a path
 * segment or a query parameter, and optional extra query pairs follow. It then calls the base
 * onCreate and loads the page. setListener wires the JS bridge handlers ("back", "userInfo",
 * "setExpandStyle", "reload"), the WebView client, the keyboard listener and the bottom shortcut
 * button. EventBus events from other screens are passed to the page as JSON or close this
 * activity. Registration happens in onCreate and is undone in onPause when finishing, or in
 * onDestroy.
 */
package com.cytalin.unificationappmodule.ui.htmlapp.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.google.gson.Gson;
import com.cytalin.commonunification.activity.WebViewBaseActivity;
import com.cytalin.commonunification.adapter.WebViewLogListAdapter;
import com.cytalin.commonunification.dialog.CommonBottomOptionDialog;
import com.cytalin.commonunification.utils.BridgeDataEntity;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.DakaMapHelper;
import com.cytalin.commonunification.utils.H5ViewUtils;
import com.cytalin.commonunification.utils.RegisterHandler;
import com.cytalin.commonunification.utils.SystemUtil;
import com.cytalin.commonunification.utils.TimerUtil;
import com.cytalin.commonunification.utils.UserInfoUtils;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.instantmessage.base.utils.netstate.LDNetWorkUtil;
import com.cytalin.unificationapilibrary.commonapi.CommonRequestApi;
import com.cytalin.unificationapilibrary.im.chat.ImChatRequestApi;
import com.cytalin.unificationapilibrary.login.db.dbservice.DbCompanyService;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationapilibrary.user.livedata.UserViewModel;
import com.cytalin.unificationappmodule.R;
import com.cytalin.unificationappmodule.app.UnificationAppModuleApplication;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.FunctionItem;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.KeyboardListenRelativeLayout;
import com.cytalin.unificationmanagement.library.customview.NetStatusView;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationroot.event.EventBusObject;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.map.LinkedMap;

public class MyWebViewActivity extends WebViewBaseActivity {
    private DrawerLayout drawer_layout;
    private LinearLayout linear_actionbar_root;
    private LinearLayout linear_webview;
    private NetStatusView net_status_view;
    private DakaMapHelper mapHelper;
    private ListView listview_log;
    private TextView tv_clear_log;
    private String showNativeActionbar;
    private String showMore;
    /**
     * The "0" default is overwritten in onCreate by the intent extra, which may be null. Null,
     * blank and "0" all put the token into the URL. "1" leaves it out of the URL and sends it to
     * the page in the userInfo reply instead.
     */
    private String tokenFlag = "0";
    private String disable;
    /**
     * Extra query pairs. They are added only when appendParams is true and this map is non-null
     * and non-empty.
     */
    private Map<String, String> appendParam;
    private boolean appendParams = false;
    /**
     * When non-blank, the token is appended as "&token=..."; when blank, it is appended as an
     * extra path segment.
     */
    private String connector;
    /**
     * 返回按钮
     * 0:隐藏
     * 1:显示
     */
    private String showBackFlag = "1";
    /**
     * Root layout that reports soft-keyboard state changes, which setListener forwards to the
     * page.
     */
    private KeyboardListenRelativeLayout rl_key_board;
    /**
     * True means dialog mode: the native action bar is hidden and userInfo reports zero top and
     * bottom padding.
     */
    private boolean showDialogFlag=false;
    private String nativeTitle;
    private String activity_type;
    /**
     * Raw string handed back to the page under "params" in the userInfo reply, and only when it is
     * non-blank.
     */
    private String params;


    private TextView tv_open_view;
    /**
     * Drives the bottom shortcut button. "appNo" picks its label and click action; "h5LocalKey",
     * "h5LocalUrl" and "loadPath" pick the URL it opens.
     */
    private Map<String,String> viewParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses fields such as drawer_layout and linear_webview that are never assigned in
        // this class, so the bind step must come first.
        setContentView(R.layout.webview_activity);
        ViewBindUtil.bindViews(this, getWindow().getDecorView());
        activity_type = getIntent().getStringExtra("activity_type");
        showDialogFlag =getIntent().getBooleanExtra("showDialogFlag",showDialogFlag);
        supportZoom=getIntent().getBooleanExtra("supportZoom",false);
        showNativeActionbar=getIntent().getStringExtra("showNativeActionbar");
        showMore = getIntent().getStringExtra("showMore");
        // May become null when the extra is absent. The userInfo handler turns a blank value back
        // into "1" before sending it.
        showBackFlag = getIntent().getStringExtra("showBackFlag");
        nativeTitle = getIntent().getStringExtra("nativeTitle");
        setNativeTitle = getIntent().getBooleanExtra("setNativeTitle", false);
        tokenFlag = getIntent().getStringExtra("tokenFlag");
        disable = getIntent().getStringExtra("disable");
        url =getIntent().getStringExtra("url");
        appendParams = getIntent().getBooleanExtra("appendParams", false);
        appendParam = (Map<String, String>) getIntent().getSerializableExtra("appendParam");
        params = getIntent().getStringExtra("params");
        viewParams = (Map<String, String>) getIntent().getSerializableExtra("viewParams");
        // initView creates the webView before the URL is finished and before super.onCreate runs
        // below.
        initView();
        // Visibility is decided in two passes. showDialogFlag sets a first value, then an explicit
        // showNativeActionbar of "0" or "1" overrides it. Any other value keeps the first result.
        if(!showDialogFlag) {
            linear_actionbar_root.setVisibility(View.VISIBLE);
            setActionbarHeight(R.id.linear_actionbar_root);
            setLightStatusBar(MyWebViewActivity.this,false);
        }else {
            linear_actionbar_root.setVisibility(View.GONE);
        }
        if ("0".equals(showNativeActionbar)) {
            linear_actionbar_root.setVisibility(View.GONE);
        } else if ("1".equals(showNativeActionbar)) {
            linear_actionbar_root.setVisibility(View.VISIBLE);
        }
        connector=getIntent().getStringExtra("connector");
        if (StringUtils.isBlank(tokenFlag) || "0".equals(tokenFlag)) {
            if(StringUtils.isBlank(connector)) {
                url = url + "/" + Uri.encode(UnificationAppModuleApplication.getAppImp().getHeader().get("Authorization"));
            }else  {
                url = url + "&token=" + Uri.encode(UnificationAppModuleApplication.getAppImp().getHeader().get("Authorization"));
            }
        }
        // Example: url "a?x=1" with pairs b=2, c=3 builds "&b=2&c=3", giving "a?x=1&b=2&c=3".
        // Without "?" the prefix is "?" instead. Values are inserted as given, and pair order
        // follows the map's iteration order.
        if (appendParams && appendParam != null && !appendParam.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(url != null && url.contains("?") ? "&" : "?");
            Set<String> keoSet = appendParam.keySet();
            for (String key : keoSet) {
                stringBuffer.append(key + "=" + appendParam.get(key));
                stringBuffer.append("&");
            }
            // Cuts the trailing "&". Because the map is non-empty, at least one pair has been
            // appended, so lastIndexOf always finds one.
            String paramStr = stringBuffer.substring(0, stringBuffer.lastIndexOf("&"));
            if (!StringUtils.isBlank(paramStr)) {
                url = url + paramStr;
            }
        }
        super.onCreate(savedInstanceState);
        setLightStatusBar(MyWebViewActivity.this,false);
        // The button shows only for appNo 1, 2, 3, 4, 5 or 7, each with its own label. For
        // example, "3" shows "点击添加日程". A blank appNo, "6", any other value or missing viewParams
        // hides it.
        if(viewParams!=null){
            String appNo = viewParams.get("appNo");
            if(StringUtils.isBlank(appNo)){
                tv_open_view.setVisibility(View.GONE);
            }else {
                tv_open_view.setVisibility(View.VISIBLE);
                if("1".equals(appNo)){
                    tv_open_view.setText("去加入单位");
                }else if("2".equals(appNo)){
                    tv_open_view.setText("点击创建单位");
                }else if("3".equals(appNo)){
                    tv_open_view.setText("点击添加日程");
                }else if("4".equals(appNo)){
                    tv_open_view.setText("查看待办任务");
                }else if("5".equals(appNo)){
                    tv_open_view.setText("创建组织机构");
                }else if("7".equals(appNo)){
                    tv_open_view.setText("添加单位人员");
                }else {
                    tv_open_view.setVisibility(View.GONE);
                }
            }
        }else {
            tv_open_view.setVisibility(View.GONE);
        }
        // Unregistered again in onPause when the activity is finishing, or in onDestroy if it is
        // still registered.
        EventBus.getDefault().register(this);
        // Tab and non-tab launches take the same steps here. Each one calls initQb, loads the
        // final URL and sets the status view to its has-data state before any page response
        // arrives.
        if ("tab".equals(activity_type)) {
            UnificationAppModuleApplication.getAppImp().getApplication().initQb(null);
            webView.loadUrl(url);
            net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_HAS_DATA);
        } else {
            UnificationAppModuleApplication.getAppImp().getApplication().initQb(null);
            webView.loadUrl(url);
            net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_HAS_DATA);
        }
    }

    @Override
    protected void showActionbarUi() {
        super.showActionbarUi();
    }

    private void initView() {
        // The title text comes from the nativeTitle extra, which may be null.
        setActionBarTitle(nativeTitle,R.id.title);
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        // The drawer that holds the bridge log list stays closed and cannot be swiped open.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        logListAdapter = new WebViewLogListAdapter(this);
        listview_log.setAdapter(logListAdapter);
        // The WebView is built on the application context, not the activity. Then -1, -1
        // (MATCH_PARENT) makes it fill linear_webview.
        webView = new BridgeWebView(UnificationAppModuleApplication.getAppImp().getApplication().getApplicationContext());
        linear_webview.removeAllViews();
        linear_webview.removeView(webView);
        linear_webview.addView(webView, -1, -1);
        // 是否检测网络连接情况
        TimerUtil timerUtil = new TimerUtil(this);
        // executeTask does nothing; the work is in callBackAfterTask. Non-tab launches finish the
        // activity if no network is connected at that point, while tab launches always stay open.
        timerUtil.startTimerTask(500, new TimerUtil.TimerTaskListener() {
            @Override
            public void executeTask() {

            }

            @Override
            public void callBackAfterTask() {
                if (!"tab".equals(activity_type)) {
                    if (!LDNetWorkUtil.isNetworkConnected(MyWebViewActivity.this)) {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Location results reach the page as the reply to the "setExpandStyle" type "6" request. A
        // point with a location sends state "1" with its coordinates. A null point or null
        // location sends {"state":"0","latitude":"0","longitude":"0"}.
        mapHelper = new DakaMapHelper(this, new DakaMapHelper.DingweiListener() {
            @Override
            public void dingweiInfo(PoiInfo poiInfo) {
                // LinkedMap keeps insertion order, so the JSON keys come out as state, latitude,
                // longitude.
                Map<String, String> resultMap = new LinkedMap();
                if (poiInfo != null) {
                    LatLng latLng = poiInfo.getLocation();
                    if (latLng != null) {
                        resultMap.put("state", "1");
                        // Concatenating with "" turns the double into its decimal string form, for
                        // example "30.5".
                        resultMap.put("latitude", latLng.latitude + "");
                        resultMap.put("longitude", latLng.longitude + "");
                    } else {
                        resultMap.put("state", "0");
                        resultMap.put("latitude", "0");
                        resultMap.put("longitude", "0");
                    }
                } else {
                    resultMap.put("state", "0");
                    resultMap.put("latitude", "0");
                    resultMap.put("longitude", "0");
                }


                String data = new Gson().toJson(resultMap);
                if (!StringUtils.isBlank(data)) {
                    registerHandler.sendToJs("setExpandStyle", data);
                }
            }
        });

        setActionbarIcon(R.drawable.back, R.id.left_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The more menu is offered only when both showNativeActionbar and showMore are exactly
        // "1".
        if ("1".equals(showNativeActionbar) && "1".equals(showMore) ) {
            setActionbarIcon(R.drawable.more, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<FunctionItem> functionItems = new ArrayList<>();
                            // The option type strings set here are the ones matched in the
                            // callback below.
                            functionItems.add(new FunctionItem(-1, "复制链接", "copy_url"));
                            functionItems.add(new FunctionItem(-1, "在浏览器打开", "open_by_sys_web"));
                            CommonBottomOptionDialog dialog=new CommonBottomOptionDialog(MyWebViewActivity.this,functionItems);
                            dialog.tipShow(new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object object) {
                                    FunctionItem functionItem = (FunctionItem) object;
                                    if (functionItem != null) {
                                        if ("copy_url".equals(functionItem.getOptionType())) {
                                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            // Copies the final URL built in onCreate, including
                                            // any token and appended query pairs.
                                            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", url));
                                            if (clipboardManager.hasPrimaryClip()) {
                                                ToastUtil.showToast(MyWebViewActivity.this, "复制成功");
                                            }
                                        } else if ("open_by_sys_web".equals(functionItem.getOptionType())) {
                                            Intent mIntent = new Intent();
                                            mIntent.setAction(Intent.ACTION_VIEW);//动作，查看
                                            mIntent.setData(Uri.parse(url));//设置浏览的网址
                                            startActivity(mIntent);//调用系统浏览器
                                        }
                                    }
                                }
                            });
                        }
                    }, null)
            );
        }
        // The first time a picture is drawn while automatic image loading is off, loading is
        // turned on and network images are unblocked. Later calls find it already on and do
        // nothing.
        webView.setPictureListener(new WebView.PictureListener() {
            @Override
            public void onNewPicture(final WebView webView, Picture picture) {
                if (MyWebViewActivity.this.webView != null && !MyWebViewActivity.this.webView.getSettings().getLoadsImagesAutomatically()) {
                    MyWebViewActivity.this.webView.getSettings().setLoadsImagesAutomatically(true);
                    MyWebViewActivity.this.webView.getSettings().setBlockNetworkImage(false);
                    try {
                        Thread.sleep(20);
                    } catch (Exception e) {

                    }
                }
            }
        });
        // Passing each callback to super keeps the bridge client's own handling. The overrides
        // only add logging of errors and of every loaded resource.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                LogUtils.paintE(true, "url=" + failingUrl + ">>>>>>>>>>>>>>>>>>>>>>>>>>error=" + description, this);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
                LogUtils.paintE(true, "resource=" + s, this);
            }


            @Override
            public void onReceivedSslError(WebView arg0,
                                           SslErrorHandler sslErrorHandler, SslError sslError) {

                // Any SSL error cancels that load instead of proceeding, so pages with certificate
                // problems do not display.
                sslErrorHandler.cancel();
            }
        });
        // Every bridge call from the page arrives through this one listener and is dispatched by
        // handlerName. Names not listed here are ignored.
        registerHandler.setRegisterListener(new RegisterHandler.RegisterListener() {
            @Override
            public void callBack(String handlerName, BridgeDataEntity entity) {
                // With data present, the enterprise is first stored locally. keyStr then decides
                // the rest. "registerEnterprise" switches identity and finishes in its callback.
                // "joinEnterprise" marks the message finished, posts refresh and finish events,
                // and finishes. Any other value, or null data, just finishes.
                if ("back".equals(handlerName)) {
                    if (entity != null) {
                        String type=entity.getKeyStr();
                        CompanyEntity companyEntity = new CompanyEntity();
                        companyEntity.setEnterpriseId(entity.getEnterpriseId());
                        companyEntity.setEnterpriseName(entity.getEnterpriseName());
                        companyEntity.setEnterpriseCategory(entity.getEnterpriseCategory());
                        // The record key is enterpriseId followed by userId, for example "E1" and
                        // "U9" give "E1U9".
                        companyEntity.setKeyId(companyEntity.getEnterpriseId() + user.getUserId());
                        companyEntity.setUserId(user.getUserId());
                        DbCompanyService dbCompanyService = DbCompanyService.getInstance(UnificationAppModuleApplication.getAppImp().getApplication(), CompanyEntity.class);
                        dbCompanyService.insert(companyEntity);
                        if("registerEnterprise".equals(type)){
                            // The switch reports back asynchronously. The activity finishes in the
                            // callback whether or not a user came back, but only a non-null DbUser
                            // is published and followed by the two events.
                            UserInfoUtils.switchUserIdentity(entity.getIdentityId(), new UserInfoUtils.UserInfoUtilsListener() {
                                @Override
                                public void infoUtilsListener(Object object) {
                                    if(object!=null){
                                        DbUser dbUser= (DbUser) object;
                                        UserViewModel.getInstance().getUserLiveData().postValue(dbUser);
                                        EventBus.getDefault().post(new EventBusObject("finish_activity", "", "HomeActivity"));
                                        EventBus.getDefault().post(new EventBusObject("refresh_validate_token", "init_tab_index","create_company_show_tip"));
                                    }
                                    MyWebViewActivity.this.finish();
                                }
                            });
                        }else if("joinEnterprise".equals(type)){
                            try {
                                // Pauses the current thread for 600 ms before the message-finish
                                // request and the events below.
                                Thread.sleep(600);
                            } catch (Exception e) {
                            }
                            finishMessage();
                            EventBus.getDefault().post(new EventBusObject("refresh_validate_token", "init_tab_index"));
                            EventBus.getDefault().post(new EventBusObject("finish_activity", "", "HomeActivity"));
                            finish();
                        }else {
                            MyWebViewActivity.this.finish();
                        }
                    } else {
                        MyWebViewActivity.this.finish();
                    }
                }else if("userInfo".equals(handlerName)){
                    // Builds the reply the page reads on start. It holds flags, the user id, the
                    // app key, optional params and token, screen padding in dp, and the cached
                    // login and business data. It is sent back under the same "userInfo" name.
                    Map h5Info = new LinkedMap();
                    h5Info.put("disable", disable);
                    h5Info.put("userId", user.getUserId());
                    h5Info.put("appKey", UnificationAppModuleApplication.getAppImp().getCurrentAppKey());
                    if(!StringUtils.isBlank(params)) {
                        h5Info.put("params", params);
                    }
                    // A blank value is written back into the field as "1", so later replies also
                    // send "1".
                    if(StringUtils.isBlank(showBackFlag)){
                        showBackFlag="1";
                    }
                    h5Info.put("showBackFlag",showBackFlag);
                    // The token is sent only for tokenFlag "1", which is the case where onCreate
                    // left it out of the URL.
                    if("1".equals(tokenFlag)) {
                        h5Info.put("token", Uri.encode(UnificationAppModuleApplication.getAppImp().getHeader().get("Authorization")));
                    }
                    if(!showDialogFlag) {
                        h5Info.put("navTopPadding", DisplayUtil.px2dip(MyWebViewActivity.this, DisplayUtil.getStatusHeight(MyWebViewActivity.this)) + "");
                        String brandName = StringUtils.nullToString(SystemUtil.getDeviceBrand()).toLowerCase();
                        // The brand is compared in lower case. "xiaomi" and "oneplus" always
                        // report zero bottom padding.
                        switch (brandName) {
                            case "xiaomi"://小米
                                h5Info.put("navBottomPadding", "0");
                                break;
                            case "oneplus"://一加
                                h5Info.put("navBottomPadding", "0");
                                break;
                            default:
                                boolean falg = DisplayUtil.hasNavBar(MyWebViewActivity.this);
                                if(falg){
                                    // The bottom padding is the gap between the real and usable
                                    // screen heights. For example, 2340 px real and 2214 px usable
                                    // give 126 px, which px2dip then converts.
                                    h5Info.put("navBottomPadding", DisplayUtil.px2dip(MyWebViewActivity.this, DisplayUtil.screenRealHeight - DisplayUtil.heightPixels) + "");
                                }else {
                                    h5Info.put("navBottomPadding", 0 + "");
                                }
                                break;
                        }
                    }else {
                        h5Info.put("navTopPadding", 0 + "");
                        h5Info.put("navBottomPadding", 0 + "");
                    }
                    // Both values are read from shared caches and cast to Map. The reload handler
                    // below refreshes the businessData cache under the same "HomeActivity" keys.
                    h5Info.put("loginInfo", (Map) ShareInfo.newInstance(MyWebViewActivity.this).getObject("loginInfo"));
                    h5Info.put("businessData", (Map) ExtraDataUtil.getInstance().get("HomeActivity", "enterpriseBusinessData"));
                    String data = new Gson().toJson(h5Info);
                    if (!StringUtils.isBlank(data)) {
                        registerHandler.sendToJs("userInfo", data);
                    }
                }else if ("setExpandStyle".equals(handlerName)) {
                    if (entity != null) {
                        // For type "1", data "1" calls setLightStatusBar with false. Any other
                        // data, including "2", blank or null, calls it with true.
                        String type=entity.getType();
                        if("1".equals(type)){
                            String resultParams = StringUtils.nullToString(entity.getData());
                            if ("1".equals(resultParams)) {
                                setLightStatusBar(MyWebViewActivity.this,false);
                            } else if ("2".equals(resultParams)) {
                                setLightStatusBar(MyWebViewActivity.this,true);
                            } else {
                                setLightStatusBar(MyWebViewActivity.this,true);
                            }
                        }else if("6".equals(type)){
                            // When SystemUtil.checkLocOpen returns true, a hint dialog is shown
                            // and a zero-state location reply is sent at once, without asking for
                            // permission.
                            if(SystemUtil.checkLocOpen(MyWebViewActivity.this)){
                                new HintDialog(MyWebViewActivity.this,"请打开定位服务开关",false).tipShow();
                                Map<String, String> resultMap = new LinkedMap();
                                resultMap.put("state", "0");
                                resultMap.put("latitude", "0");
                                resultMap.put("longitude", "0");

                                String data = new Gson().toJson(resultMap);
                                if (!StringUtils.isBlank(data)) {
                                    registerHandler.sendToJs("setExpandStyle", data);
                                }
                                return;
                            }

                            // If coarse location is granted, mapHelper.dingWei runs and its answer
                            // arrives through the listener set above. If it is refused, a dialog
                            // leads to the app settings screen. onCancel does nothing, so in those
                            // cases the page gets no location reply.
                            EasyPermission.with(MyWebViewActivity.this)
                                    .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .request(new PermissionRequestListener() {
                                        @Override
                                        public void onGrant(Map<String,GrantResult> results) {
                                            if(results.get(Manifest.permission.ACCESS_COARSE_LOCATION)==GrantResult.GRANT){
                                                mapHelper.dingWei();
                                            }else {
                                                HintDialog dialog = new HintDialog(MyWebViewActivity.this, "位置信息权限没有开启,请前往开启", true);
                                                dialog.tipShow(new BaseDialog.TipCallBack() {
                                                    @Override
                                                    public void tipCallBack(Object object) {
                                                        UnificationAppModuleApplication.getAppImp().getAppDetailSettingIntent(MyWebViewActivity.this);
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onCancel(String permission) {

                                        }
                                    });
                        }
                    }
                }else if ("reload".equals(handlerName)) {
                    if(entity!=null){
                        //刷新页面
                        if("backRefreshFlag".equals(entity.getType())){
                            EventBus.getDefault().post(new EventBusObject("html_submit_after_update"));
                        }else {//更新业务数据，通知前端
                            // The company is read from the cache under this class's simple name,
                            // and its business gateway is used as the server URL for the request.
                            CompanyEntity companyEntity = (CompanyEntity) ExtraDataUtil.getInstance().get(MyWebViewActivity.this.getClass().getSimpleName(), "company");
                            if (companyEntity != null) {
                                Map<String, String> headerMap = UnificationAppModuleApplication.getAppImp().getHeader();
                                Map<String, String> params = new LinkedMap();
                                params.put("enterpriseId", companyEntity.getEnterpriseId());
                                CommonRequestApi.getIndexTemplateMobileData(new ConfigServer() {
                                    @Override
                                    public String getServerUrl() {
                                        return companyEntity.getBusinessDomainGateway();
                                    }
                                }, headerMap, params, new RequestListener<BaseResponse<Map<String, String>, String>>() {

                                    @Override
                                    public void requestCallBack(BaseResponse<Map<String, String>, String> response) {
                                        // Only a valid, non-empty response is cached and sent. A
                                        // failed or empty response sends nothing to the page.
                                        if (response != null && response.isVaild()) {
                                            Map<String,String> data=response.getData();
                                            if (data != null && !data.isEmpty()) {
                                                Map<String, Object> enterpriseBusinessDataMap = new LinkedMap();
                                                ExtraDataUtil.getInstance().put("HomeActivity", "enterpriseBusinessData", data);
                                                enterpriseBusinessDataMap.put("businessData", data);
                                                String datastring = new Gson().toJson(enterpriseBusinessDataMap);
                                                registerHandler.sendToJs("reload", datastring);
                                            }
                                        }
                                    }
                                });
                            } else {
                                // With no cached company, the page still gets a "reload" reply,
                                // with an empty string.
                                registerHandler.sendToJs("reload", "");
                            }
                        }
                    }
                }
            }
        });
        rl_key_board.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int keyboardHeight, int state) {
                // State -3 sends keyBoardWillShow with height "0", and -2 sends
                // keyBoardWillHidden. The measured keyboardHeight is not forwarded, and other
                // states are ignored.
                switch (state) {
                    case -3:
                        Map<String, String> heightMap = new LinkedMap();
                        heightMap.put("height", "0");
                        String heightInfo = new Gson().toJson(heightMap);
                        callHandler.callHandler("keyBoardWillShow", heightInfo);
                        break;
                    case -2:
                        callHandler.callHandler("keyBoardWillHidden", "");
                        break;
                }
            }
        });

        tv_open_view.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the button's values from viewParams, which onCreate showed the button for
                // only when it is non-null.
                String enterpriseId = viewParams.get("enterpriseId");
                String appNo = viewParams.get("appNo");
                if("1".equals(appNo)){
                    // appNo 1 opens the registration activity. 2 and 3 open another instance of
                    // this activity with the native bar hidden. 4 opens the compass screen. 5 and
                    // 7 need userType "1".
                    StartActivityTools.startActivity(MyWebViewActivity.this,"RegistUserAddInFoActivity");
                }else if("2".equals(appNo)){
                    // The new instance gets no tokenFlag or connector extra, so its onCreate
                    // appends the token as an extra path segment.
                    Intent mIntent = StartActivityTools.getActivityIntent(MyWebViewActivity.this, MyWebViewActivity.class.getSimpleName());
                    mIntent.putExtra("showNativeActionbar","0");
                    Map<String, String> headerMap = new LinkedMap();
                    headerMap.put("domainGatewayUrl",user.getBusinessGatewayUrl());
                    String paramsString = new Gson().toJson(headerMap);
                    mIntent.putExtra("params",paramsString);
                    // A resolved local H5 path is preferred; if it is blank, the remote loadPath
                    // is used.
                    String localUrl = H5ViewUtils.getH5LocalUrl(viewParams.get("h5LocalKey"), viewParams.get("h5LocalUrl"));
                    if (!StringUtils.isBlank(localUrl)) {
                        mIntent.putExtra("url", localUrl);
                    } else {
                        mIntent.putExtra("url", viewParams.get("loadPath"));
                    }
                    startActivity(mIntent);
                }else if("3".equals(appNo)){
                    Intent mIntent = StartActivityTools.getActivityIntent(MyWebViewActivity.this, MyWebViewActivity.class.getSimpleName());
                    mIntent.putExtra("showNativeActionbar","0");
                    // Only this branch sets showBackFlag, and the other launches end up with "1"
                    // anyway through the userInfo default.
                    mIntent.putExtra("showBackFlag","1");
                    String localUrl = H5ViewUtils.getH5LocalUrl(viewParams.get("h5LocalKey"), viewParams.get("h5LocalUrl"));
                    if (!StringUtils.isBlank(localUrl)) {
                        mIntent.putExtra("url", localUrl);
                    } else {
                        mIntent.putExtra("url", viewParams.get("loadPath"));
                    }
                    startActivity(mIntent);
                }else if("4".equals(appNo)){
                    // Users in the personal center are told to join a unit first instead of
                    // opening the task screen.
                    if(!user.isPersonalCenter()) {
                        Intent mIntent = StartActivityTools.getActivityIntent(MyWebViewActivity.this, "CompassMainActivity");
                        mIntent.putExtra("actionBarStyle", "1");
                        startActivity(mIntent);
                    }else {
                        ToastUtil.showToast(UnificationAppModuleApplication.getAppImp().getApplication(),"请先加入单位");
                    }
                }else if("5".equals(appNo)||"7".equals(appNo)){
                    //创建组织机构
                    if("1".equals(user.getUserType())){
                        Intent mIntent = StartActivityTools.getActivityIntent(MyWebViewActivity.this, MyWebViewActivity.class.getSimpleName());
                        mIntent.putExtra("showNativeActionbar","0");
                        Map<String, String> headerMap = new LinkedMap();
                        // Passes the user's business gateway to the new page as a JSON params
                        // string, which that instance returns to its page in userInfo.
                        headerMap.put("domainGatewayUrl",user.getBusinessGatewayUrl());
                        String paramsString = new Gson().toJson(headerMap);
                        mIntent.putExtra("params",paramsString);
                        String localUrl = H5ViewUtils.getH5LocalUrl(viewParams.get("h5LocalKey"), viewParams.get("h5LocalUrl"));
                        if (!StringUtils.isBlank(localUrl)) {
                            mIntent.putExtra("url", localUrl);
                        } else {
                            mIntent.putExtra("url", viewParams.get("loadPath"));
                        }
                        startActivity(mIntent);
                    }else {
                        ToastUtil.showToast(MyWebViewActivity.this,"您没有权限进行此操作");
                    }
                }

            }
        }, null));

        tv_clear_log.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties only the on-screen bridge log list; the page itself is not affected.
                logListAdapter.clear();
            }
        }, null));

        net_status_view.setReloadListener(new NetStatusView.ReloadListner() {
            @Override
            public void reload() {
                // Retries the final URL built in onCreate, including the token and any appended
                // pairs.
                webView.loadUrl(url);
            }
        });

    }
    @Override
    protected void onPause() {
        // When finishing, the WebView is detached, the content is swapped for an empty layout, and
        // EventBus is unregistered early so events no longer reach a closing activity.
        if(isFinishing()) {
            linear_webview.removeAllViews();
            linear_webview.removeView(webView);
            setContentView(R.layout.view_null);
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Guarded because onPause may already have unregistered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for every posted EventBusObject while the activity is
     * registered. Only the four listed types are acted on.
     */
    public void onEventMainThread(EventBusObject eventBusObject) {
        if ("get_selected_organ_user_list_for_apply".equals(eventBusObject.getType())) {
            // Each non-null entry becomes {"id": key, "userId", "name": userName, "photo":
            // userPhoto}, and the list is sent to the page as a JSON array under
            // "jumpOrganization".
            Map<String, Map<String, String>> selectedOrgansMap = (Map<String, Map<String, String>>) eventBusObject.getObject();
            List<Map<String, String>> selectedOrganList = new ArrayList<>();
            Set<String> keySet = selectedOrgansMap.keySet();
            for (String key : keySet) {
                Map<String, String> mapInfo = selectedOrgansMap.get(key);
                if (mapInfo != null) {
                    Map<String, String> userInfo = new LinkedMap();
                    userInfo.put("id", key);
                    userInfo.put("userId", mapInfo.get("userId"));
                    userInfo.put("name", mapInfo.get("userName"));
                    userInfo.put("photo", mapInfo.get("userPhoto"));
                    selectedOrganList.add(userInfo);
                }
            }
            String datastring = new Gson().toJson(selectedOrganList);
            registerHandler.sendToJs("jumpOrganization", datastring);
        } else if ("notification_selected_organ_from_company".equals(eventBusObject.getType())) {
            // Organisation entries send only id and name. name falls back to organName when the
            // name value is null.
            Map<String, Map<String, String>> selectedOrgansMap = (Map<String, Map<String, String>>) eventBusObject.getObject();
            List<Map<String, String>> selectedOrganList = new ArrayList<>();
            Set<String> keySet = selectedOrgansMap.keySet();
            for (String key : keySet) {
                Map<String, String> mapInfo = selectedOrgansMap.get(key);
                Map<String, String> organInfo = new LinkedMap();
                if (mapInfo != null) {
                    organInfo.put("id", key);
                    if (mapInfo.get("name") != null) {
                        organInfo.put("name", mapInfo.get("name"));
                    } else {
                        organInfo.put("name", mapInfo.get("organName"));
                    }
                    selectedOrganList.add(organInfo);
                }
            }
            String datastring = new Gson().toJson(selectedOrganList);
            registerHandler.sendToJs("jumpOrganization", datastring);
        }else  if("html_submit_after_update".equals(eventBusObject.getType())){
            // Asks the page to refresh through refreshH5Method, then sends "back" with no data.
            callHandler.callHandler("refreshH5Method", "");
            registerHandler.sendToJs("back", null);
        }else if("finish_activity".equals(eventBusObject.getType())){
            // The activity stays open only when the target name equals this class's simple name.
            // Any other target closes it.
            String targetActivityName= (String) eventBusObject.getObject();
            if(getClass().getSimpleName().equals(targetActivityName)){
                return;
            }
            finish();
        }
    }
    /**
     * Marks a chat message history as finished on the server. It returns early when no historyId
     * is cached under this class's simple name.
     */
    private void finishMessage() {
        final String messageHistoryId = StringUtils.nullToString(ExtraDataUtil.getInstance().get(MyWebViewActivity.this.getClass().getSimpleName(), "messageHistoryId"));
        if(StringUtils.isBlank(messageHistoryId)){
            return;
        }

        Map<String, String> headerMap = UnificationAppModuleApplication.getAppImp().getHeader();
        Map<String, String> params = new LinkedMap();
        params.put("historyId", messageHistoryId);
        ImChatRequestApi.finishedMessage(new ConfigServer() {
                                             @Override
                                             public String getServerUrl() {
                                                 // A cached message gateway takes priority; otherwise
                                                 // the user's own message gateway URL is used.
                                                 String messageGatewayUrl = StringUtils.nullToString(ExtraDataUtil.getInstance().get(MyWebViewActivity.this.getClass().getSimpleName(), "messageGatewayUrl"));
                                                 if (!StringUtils.isBlank(messageGatewayUrl)) {
                                                     return messageGatewayUrl;
                                                 }
                                                 return user.getMessageGatewayUrl();
                                             }
                                         }, headerMap, params, new RequestListener<BaseResponse>() {
                                             @Override
                                             public void requestCallBack(BaseResponse response) {
                                                 // Only a valid response tells chat screens to
                                                 // refresh. Failures are dropped silently.
                                                 if (response != null && response.isVaild()) {
                                                     EventBus.getDefault().post(new EventBusObject("notification_chat_refresh_message"));
                                                 }
                                             }
                                         }
        );
    }
}
