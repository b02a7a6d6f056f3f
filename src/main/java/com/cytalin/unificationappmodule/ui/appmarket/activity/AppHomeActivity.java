/*
 * Runs the home screen, which shows the business home page either as an H5 page in a HomeWebView
 * or as native banner, business and ad views. A pull-to-refresh or a
 * "manager_app_refresh_app_home" event calls getIndexTemplateMobileData, and its response decides
 * which of the two containers is visible. The inherited user field is reloaded from the local user
 * database on resume and on user change, and it drives the title and the identity bar. EventBus
 * events drive the two-step guide overlay and the refresh completion. A result for request 1001
 * starts a two-step OCR flow: first an access token is fetched, then the image is recognised off
 * the main thread.
 */
package com.cytalin.unificationappmodule.ui.appmarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.baiduutil.Base64Util;
import com.cytalin.commonunification.baiduutil.FileUtil;
import com.cytalin.commonunification.baiduutil.HttpUtil;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.H5ViewUtils;
import com.cytalin.commonunification.view.GuideView;
import com.cytalin.commonunification.view.HomeNoCompanyView;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.task.AsyncTask;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.MapUtil;
import com.cytalin.instantmessage.base.utils.PropertiesUtil;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.modulebridgelibrary.dialog.SelectIdentityPopView;
import com.cytalin.modulebridgelibrary.dialog.SwitchIdentityByEnterpriseDialog;
import com.cytalin.unificationapilibrary.commonapi.CommonRequestApi;
import com.cytalin.unificationapilibrary.commonapi.config.CommonHttpConfig;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationappmodule.R;
import com.cytalin.unificationappmodule.app.UnificationAppModuleApplication;
import com.cytalin.unificationappmodule.ui.appmarket.view.AppHomeAddGuideView;
import com.cytalin.unificationappmodule.ui.appmarket.view.AppHomeBannerView;
import com.cytalin.unificationappmodule.ui.appmarket.view.AppHomeMenuGuideView;
import com.cytalin.unificationappmodule.ui.appmarket.view.HomeAdView;
import com.cytalin.unificationappmodule.ui.appmarket.view.HomeWebView;
import com.cytalin.unificationappmodule.ui.appmarket.view.MyHomeBusinessRootView;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.NetStatusView;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.MyScrollView;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshBase;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshScrollView;
import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.event.EventBusObject;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are never assigned in this class, yet initView dereferences them right after
 * super.onCreate, so they must already be bound when the base onCreate returns.
 */
public class AppHomeActivity extends CommonActivity {

    // 顶部布局
    private LinearLayout linear_organ;
    private ImageView iv_select_organ;
    private TextView title;
    private TextView tv_company_identity;
    private TextView tv_company_manager;
    private SelectIdentityPopView selectPop;

    private LinearLayout linear_home_company_customer;
    private LinearLayout linear_usercard;
    private LinearLayout linear_code;
    //原生数据
    private FrameLayout rel_native_data;
    /**
     * The pull-to-refresh container around the native content; only pulls from the top are
     * enabled, and each refresh re-requests the home template.
     */
    private PullToRefreshScrollView scrollView;
    // 轮播图
    private AppHomeBannerView app_home_banner_view;
    // 常用业务
    private MyHomeBusinessRootView mybusinessroot_view;
    private HomeAdView home_ad_view;
    private NetStatusView net_status_view;
    private LinearLayout linear_index_webview;
    /**
     * Rebuilt on every initView call and placed in linear_index_webview; it shows the H5 home page
     * when the template request returns data.
     */
    private HomeWebView homeWebView;
    //没有任何单位的布局
    private HomeNoCompanyView no_company_view;

    /**
     * The two guide steps point at each other: "next" on step 6 opens step 7, and "back" on step 7
     * reopens step 6.
     */
    private GuideView guideView6;
    private GuideView guideView7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the action bar height are set before super.onCreate, so the base class
        // already finds the content view and the resized bar.
        setContentView(R.layout.app_home_layout);
        setActionbarHeight(R.id.linear_actionbar);
        // getIdentifier returns 0 when the platform dimen is missing, so statusHeight stays 0 and
        // the bar is only the 65 dp part.
        int resourceId = getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = 0;
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(
                R.id.linear_actionbar).getLayoutParams();
        // The bar covers the status bar plus 65 dp; for example, a 72 px status bar with dip2px
        // returning 195 gives a height of 267 px.
        layoutParams.height = statusHeight + DisplayUtil.dip2px(this, 65);
        findViewById(R.id.linear_actionbar).setLayoutParams(layoutParams);
        super.onCreate(savedInstanceState);
        // initView must run after super.onCreate, because it dereferences view fields and also
        // starts the personal-center template request.
        initView();
        // Registration is paired with the unregister in onDestroy; from here on, posted
        // EventBusObjects reach onEventMainThread.
        EventBus.getDefault().register(this);
        String name = "";
        // A null user skips all visibility changes, so the layout defaults remain and the title
        // falls back to "首页".
        if (user!=null){
            if (!user.isPersonalCenter()) {
                CompanyEntity currentComppany = user.getCurrentCompany();
                if (currentComppany != null) {
                    name = currentComppany.getEnterpriseName();
                }
                linear_organ.setVisibility(View.VISIBLE);
                no_company_view.setVisibility(View.GONE);
                findViewById(R.id.rel_has_company).setVisibility(View.VISIBLE);
                iv_select_organ.setVisibility(View.GONE);
            } else {
                linear_organ.setVisibility(View.INVISIBLE);
                no_company_view.setVisibility(View.VISIBLE);
                no_company_view.getApplyCompanyList();
                findViewById(R.id.rel_has_company).setVisibility(View.GONE);
                iv_select_organ.setVisibility(View.GONE);
            }
        }
        if (StringUtils.isBlank(name)){
            name = "首页";
        }
        title.setText(name);
    }

    // 初始化布局
    private void initView() {
        // Starts in the loading state; it turns to success only when the web page reports
        // "load_finish" or the native refresh-complete event arrives.
        net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_LOADING);
        linear_index_webview.removeAllViews();
        homeWebView = new HomeWebView(this);
        linear_index_webview.addView(homeWebView, new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Only pulls from the top start a refresh; onRefresh below then reloads the home template.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //开启轮播
        app_home_banner_view.setStop(false);
        // 点击事件
        linear_organ.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, null));
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<MyScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                getIndexTemplateMobileData();
            }
        });

        scrollView.getRefreshableView().setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // scrollY is divided by 100 and rounded half-up to two places; dividing by 100
                // always ends in a finite decimal, so the unscaled BigDecimal.divide cannot throw
                // here. For example, scrollY 3 gives 0.03, which is state -1, and scrollY 250
                // gives 2.50, which is state 1.
                BigDecimal bigDecimal = new BigDecimal(scrollY);
                BigDecimal divide = bigDecimal.divide(new BigDecimal(100));
                float score = divide.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                int state;
                if (score < 0.05) {
                    state = -1;
                    //透明
                } else if (score == 0.05) {
                    state = 0;
                } else {
                    //全部显示
                    state = 1;
                }
            }
        });
        tv_company_manager.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new dialog; when its tip callback fires, the status view is
                // put back into loading.
                SwitchIdentityByEnterpriseDialog switchIdentityByEnterpriseDialog = new SwitchIdentityByEnterpriseDialog(AppHomeActivity.this);
                switchIdentityByEnterpriseDialog.tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object code) {
                        net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_LOADING);
                    }
                });
            }
        }, null));
        linear_home_company_customer.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer-service page comes from the local "pitayaStyle" H5 bundle; with no
                // user, no current company or a blank URL, the click does nothing.
                String h5LocalUrl = H5ViewUtils.getH5LocalUrl("pitayaStyle", "index.html#/customerService");
                if (user == null || user.getCurrentCompany()==null || StringUtils.isBlank(h5LocalUrl)){
                    return;
                }
                // MyWebViewActivity receives the URL plus the string flags
                // "showNativeActionbar"="0" and "tokenFlag"="1", exactly as they are passed.
                Intent intent = StartActivityTools.getActivityIntent(AppHomeActivity.this, "MyWebViewActivity");
                intent.putExtra("url", h5LocalUrl);
                intent.putExtra("showNativeActionbar", "0");
                intent.putExtra("tokenFlag", "1");
                startActivity(intent);
            }
        }, null));
        linear_usercard.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, null));

        linear_code.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scanner with targetViewType "common_business", the same intent that
                // capture() builds.
                Intent intent = StartActivityTools.getActivityIntent(AppHomeActivity.this, "CaptureActivity");
                intent.putExtra("targetViewType", "common_business");
                startActivity(intent);
            }
        }, null));
        // Step 6 highlights tv_right; "back" from it hides the step and posts guide_view_5 so that
        // the previous guide step can be shown elsewhere.
        guideView6 = GuideView.Builder
                .newInstance(AppHomeActivity.this)
                .setTargetView(this.findViewById(R.id.tv_right))
                .setCustomGuideView(new AppHomeAddGuideView(AppHomeActivity.this, new GuideView.ClickCallBack() {
                    @Override
                    public void onClickCallBack(View view, Object obj) {
                        // The callbacks cast obj to String, so a custom guide view must pass a
                        // String, or the cast throws ClassCastException.
                        String objStr = (String) obj;
                        if ("guide_next".equals(objStr)) {
                            guideView6.hide();
                            guideView7.show();
                        } else if ("guide_back".equals(objStr)) {
                            guideView6.hide();
                            EventBusObject object = new EventBusObject("notification_show_guide", "guide_view_5");
                            EventBus.getDefault().post(object);
                        }
                    }
                })).setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR).setRadius(8).build();
        // Step 7 highlights riv_tou; "guide_ok" ends the sequence by posting guide_view_hide. The
        // step-6 callback refers to guideView7, which works because callbacks only run after both
        // views are built.
        guideView7 = GuideView.Builder
                .newInstance(AppHomeActivity.this)
                .setTargetView(this.findViewById(R.id.riv_tou))
                .setCustomGuideView(new AppHomeMenuGuideView(AppHomeActivity.this, new GuideView.ClickCallBack() {
                    @Override
                    public void onClickCallBack(View view, Object obj) {
                        String objStr = (String) obj;
                        if ("guide_ok".equals(objStr)) {
                            guideView7.hide();
                            EventBusObject object = new EventBusObject("notification_show_guide", "guide_view_hide");
                            EventBus.getDefault().post(object);
                        } else if ("guide_back".equals(objStr)) {
                            guideView7.hide();
                            guideView6.show();
                        }
                    }
                })).setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR).setRadius(8).build();

        // The web view reports its load state through this listener; any value other than
        // "load_finish" puts the status view back into loading.
        homeWebView.setViewLoadListener(new HomeWebView.ViewLoadListener() {
            @Override
            public void loadFinish(Object o) {
                if ("load_finish".equals(o)) {
                    net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_HAS_DATA);
                } else {
                    net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_LOADING);
                }
            }
        });
        // Fetched once per initView; the result is only cached in ShareInfo under
        // "personalBusinessData", and nothing on this screen reads it.
        getMyCenterTemplateMobileData();
    }
     //扫一扫
    private void capture() {
        // Opens the scanner with the same extras as the linear_code click handler.
        Intent intent = StartActivityTools.getActivityIntent(AppHomeActivity.this, "CaptureActivity");
        intent.putExtra("targetViewType", "common_business");
        startActivity(intent);
    }
    //群聊
    private void groupchat(){
        Intent intent = StartActivityTools.getActivityIntent(AppHomeActivity.this, "PickUserListActivity");
        // The current user is put into selectedList in advance, keyed by user id, with the user
        // converted to a map; this needs a non-null user.
        Map<String, Object> map = new LinkedMap();
        map.put(user.getUserId(), MapUtil.convertObjectToMap(user));
        intent.putExtra("clearFlag", true);
        intent.putExtra("operType", "normal");
        intent.putExtra("bussinessType", "create_group_chat");
        intent.putExtra("title", "发起群聊");
        intent.putExtra("singleSelect", false);
        intent.putExtra("selectedList",  (Serializable) map);
        startActivity(intent);
    }
    //单聊
    private void singlechat(){
        // Same picker as groupchat, but with single selection and without a preselected list.
        Intent intent = StartActivityTools.getActivityIntent(AppHomeActivity.this, "PickUserListActivity");
        intent.putExtra("clearFlag", true);
        intent.putExtra("operType", "normal");
        intent.putExtra("bussinessType", "create_single_chat");
        intent.putExtra("title", "发起单聊");
        intent.putExtra("singleSelect", true);
        startActivity(intent);
    }

    //原生数据加载
    private void getAppHomeData() {
        // Switches to loading, then asks the banner, business and ad views to load their own data.
        net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_LOADING);
        app_home_banner_view.getBannerData();
        mybusinessroot_view.getMyBusinessRootList();
        home_ad_view.getHomeAdData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The identity is re-read on every resume, so a company or post change made on another
        // screen shows up when the user returns.
        showIdentity();
    }

    private void showIdentity() {
        // Replaces the inherited user with the stored record for the application's current user
        // id, so a stale in-memory user is not shown.
        user = DbUserService.getInstance(UnificationAppModuleApplication.getAppImp().getApplication(), DbUser.class)
                .getUser(UnificationAppModuleApplication.getAppImp().getUserId());
        String name = "";
        if (user != null) {
            //机构
            if (!user.isPersonalCenter()) {
                CompanyEntity currentComppany = user.getCurrentCompany();
                if (currentComppany != null) {
                    name = currentComppany.getEnterpriseName();
                }
                linear_organ.setVisibility(View.VISIBLE);
                no_company_view.setVisibility(View.GONE);
                findViewById(R.id.rel_has_company).setVisibility(View.VISIBLE);
                iv_select_organ.setVisibility(View.GONE);
                // A blank post path shows the "暂无身份" text instead of an empty identity.
                if (!StringUtils.isBlank(user.getCurrentPostPath())) {
                    tv_company_identity.setVisibility(View.VISIBLE);
                    tv_company_identity.setText("当前身份：" + user.getCurrentPostPath());
                } else {
                    tv_company_identity.setText("当前身份:暂无身份");
                }
            } else {
                linear_organ.setVisibility(View.INVISIBLE);
                no_company_view.setVisibility(View.VISIBLE);
                no_company_view.getApplyCompanyList();
                findViewById(R.id.rel_has_company).setVisibility(View.GONE);
                iv_select_organ.setVisibility(View.GONE);
                tv_company_identity.setText("当前身份:暂无身份");
            }
        }
        if (StringUtils.isBlank(name)){
            name = "首页";
        }
        title.setText(name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so events posted during teardown can still be
        // delivered until this line runs.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this method on the main thread for every EventBusObject posted while the
     * activity is registered, and the branches are chosen by type.
     */
    public void onEventMainThread(EventBusObject object) {
        // This is the only completion path for a native-branch refresh, because
        // getIndexTemplateMobileData calls onRefreshComplete only in the H5 branch.
        if ("notification_ui_after_home_myapp_success".equals(object.getType())) {
            scrollView.onRefreshComplete();
            scrollView.getRefreshableView().scrollTo(0, 0);
            net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_HAS_DATA);
        } else if ("manager_app_refresh_app_home".equals(object.getType())) {
            getIndexTemplateMobileData();
            showIdentity();
            EventBus.getDefault().post(new EventBusObject("compass_notification_get_data"));
            EventBus.getDefault().post(new EventBusObject("html_submit_after_update"));
        } else if ("notification_show_guide".equals(object.getType())) {
            if ("guide_view_6".equals(object.getMessage())) {
                guideView6.show();
            }
        } else if ("show_home_native_ui".equals(object.getType())) {
            linear_index_webview.setVisibility(View.GONE);
            rel_native_data.setVisibility(View.VISIBLE);
            getAppHomeData();
            showIdentity();
        }
    }

    private void getIndexTemplateMobileData() {
        net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_LOADING);
        Map<String, String> stringStringMap = UnificationAppModuleApplication.getAppImp().getHeader();
        LogUtils.paintE(true, "首页数据加载", this);
        // The server URL is read from user when the request is built, so user must be non-null by
        // the time a refresh runs.
        CommonRequestApi.getIndexTemplateMobileData(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return user.getBusinessGatewayUrl();
            }
        }, stringStringMap, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> response) {
                //将data数据置空
                ShareInfo.newInstance(AppHomeActivity.this).putObj("businessData", null);
                //数据为空去加载原先的页面
                if (response != null) {
                    if (response.isVaild()) {
                        Map<String, String> data = response.getData();
                        // The H5 page is shown only when the map is non-empty and the local
                        // "pitayaMobile" bundle resolves to a URL. Every other case (null
                        // response, invalid response, empty data, blank URL) falls back to the
                        // native views.
                        if (data != null && !data.isEmpty()) {
                            ShareInfo.newInstance(AppHomeActivity.this).putObj("businessData", data);
                            //有数据展示H5 业务数据  有可能是本地工程 也有可能网络工程
                            String h5LocalUrl = H5ViewUtils.getH5LocalUrl("pitayaMobile", "index.html#/style/homeIndex");
                            if (!StringUtils.isBlank(h5LocalUrl)) {
                                homeWebView.setData(h5LocalUrl);
                                linear_index_webview.setVisibility(View.VISIBLE);
                                rel_native_data.setVisibility(View.GONE);
                                scrollView.onRefreshComplete();
                                return;
                            } else {//没有数据展示原生
                                // Without a local page, the data just cached is cleared again, so
                                // "businessData" stays set only while the H5 page is shown.
                                ShareInfo.newInstance(AppHomeActivity.this).putObj("businessData", null);
                                linear_index_webview.setVisibility(View.GONE);
                                rel_native_data.setVisibility(View.VISIBLE);
                                getAppHomeData();
                                return;
                            }
                        } else {//没有数据展示原生
                            linear_index_webview.setVisibility(View.GONE);
                            rel_native_data.setVisibility(View.VISIBLE);
                            getAppHomeData();
                        }
                    } else {
                        //没有数据展示原生
                        linear_index_webview.setVisibility(View.GONE);
                        rel_native_data.setVisibility(View.VISIBLE);
                        getAppHomeData();
                    }
                } else {
                    //没有数据展示原生
                    linear_index_webview.setVisibility(View.GONE);
                    rel_native_data.setVisibility(View.VISIBLE);
                    getAppHomeData();
                }
            }
        });
    }

    //个人中心模板数据
    private void getMyCenterTemplateMobileData() {
        // The header map comes from getHeader with the argument "2" here, while the home template
        // request uses getHeader without arguments.
        Map<String, String> stringStringMap = UnificationAppModuleApplication.getAppImp().getHeader("2");
        CommonRequestApi.getCenterIndexTemplateMobileData(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return user.getBusinessGatewayUrl();
            }
        }, stringStringMap, new RequestListener<BaseResponse<String, String>>() {
            @Override
            public void requestCallBack(BaseResponse<String, String> response) {
                //将data数据置空
                ShareInfo.newInstance(AppHomeActivity.this).putObj("personalBusinessData", null);
                if (response != null) {
                    if (response.isVaild()) {
                        // The template string is wrapped under "templateJson" in an ordered map; a
                        // blank string leaves "personalBusinessData" at the null stored above.
                        Map<String, String> linkedMap = new LinkedMap();
                        String data = response.getData();
                        if (!StringUtils.isBlank(data)) {
                            linkedMap.put("templateJson",data);
                            ShareInfo.newInstance(AppHomeActivity.this).putObj("personalBusinessData", linkedMap);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onUserChange() {
        super.onUserChange();
        // A user change re-reads the stored user and redraws the title and identity bar.
        showIdentity();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without an intent are dropped before requestCode is
        // checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        if(requestCode == 1001){
            // Only the first path in the "data" string list goes to OCR; the list must be present
            // and non-empty.
            List<String> stringArrayListExtra = data.getStringArrayListExtra("data");
            getBaiduAuth(stringArrayListExtra.get(0));
        }
    }

    // 第一步 获取百度 OCR 的 access_token
    private void getBaiduAuth(String imgPath) {
        // 官网获取的 AK 和 SK
        String APP_ID = PropertiesUtil.readData(this, "baidu_ocr_api_ak", BaseApplication.config_file_path);
        // Both credentials are read from the application's properties file under the two keys,
        // then sent with the client_credentials grant to get a token.
        String API_KEY = PropertiesUtil.readData(this, "baidu_ocr_api_sk", BaseApplication.config_file_path);
        Map<String, String> map = new LinkedMap();
        map.put("grant_type", "client_credentials");
        map.put("client_id", APP_ID);
        map.put("client_secret", API_KEY);
        CommonRequestApi.getBaiduToken(map, new RequestListener<String>() {
            @Override
            public void requestCallBack(String result) {
                // 返回内容含 access_token，不写入日志
                LogUtils.paintE(true, "result=" + (StringUtils.isBlank(result) ? "empty" : "received"), this);
                // A blank response, a missing access_token or JSON that fails to parse all give
                // the same toast, and OCR does not start.
                if (StringUtils.isBlank(result)){
                    ToastUtil.showToast(AppHomeActivity.this,"无法使用该功能，请联系管理员");
                    return;
                }else {
                    try {
                        // optString returns an empty string when the key is absent, so the isBlank
                        // check below also covers an error response body.
                        JSONObject json = new JSONObject(result);
                        String accessToken = json.optString("access_token");
                        if (StringUtils.isBlank(accessToken)){
                            ToastUtil.showToast(AppHomeActivity.this,"无法使用该功能，请联系管理员");
                        }else {
                            imgToTextByOcr(accessToken,imgPath);
                        }
                    } catch (JSONException e) {
                        ToastUtil.showToast(AppHomeActivity.this,"无法使用该功能，请联系管理员");
                    }
                }
            }
        });
    }
    //第二步 百度文字识别  获取数据
    private void imgToTextByOcr(String access_token,String imgPath) {
        // File reading and the HTTP post run in doInBackground so that they stay off the main
        // thread; the task runs on THREAD_POOL_EXECUTOR.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    // The image is read whole into memory, then Base64-encoded to go in the form
                    // body.
                    byte[] imgData = FileUtil.readFileByBytes(imgPath);
                    String imgStr = Base64Util.encode(imgData);
                    // The template sign is looked up in ExtraDataUtil by this class's simple name
                    // and "ocrTemplateId". The Base64 text is URL-encoded because its "+", "/" and
                    // "=" characters would otherwise change meaning in a form-encoded body.
                    String param = "templateSign="+ExtraDataUtil.getInstance().get(AppHomeActivity.this.getClass().getSimpleName(),"ocrTemplateId")+"&image=" + URLEncoder.encode(imgStr, "UTF-8");
                    // HttpUtil.post gets the OCR URL, the token and the encoded parameters, and
                    // its response string becomes the task result.
                    return HttpUtil.post(CommonHttpConfig.BAIDU_API_OCR_RECOGNISEURL, access_token, param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception above, from file reading, encoding or the request, leaves the
                // result null.
                return null;
            }
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The recognition result, or null on failure, is only logged; nothing on the
                // screen is updated from it.
                LogUtils.paintE(true, "result=" + result, this);

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
