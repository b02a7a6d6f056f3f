/*
 * Runs the app's main screen: a TabActivity whose bottom BottomDragTabView and TabHost are rebuilt
 * from a navigation list fetched from the server, with five built-in entries used when that list
 * comes back empty. navigationList, tabSpecList and bottomData are filled in the same order, so
 * one position indexes all three and also the tapped bottom item. Startup runs onCreate,
 * initBottomData, the getLocalAppList callback, addTab for each entry, then showHome, which
 * selects a tab and starts the badge-count chain. That chain runs two AsyncTasks whose background
 * work blocks on CountDownLatch until network callbacks return, then updates tab and launcher
 * badges on the main thread. EventBus events handled in onEventMainThread drive tab switching,
 * token refresh, guides, dialogs and push-token registration.
 */
package com.cytalin.unificationmain.ui.welcome;

import android.app.TabActivity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.commonunification.dialog.ApplyJoinCompanyStatusHintDialog;
import com.cytalin.commonunification.dialog.TipWebViewDialog;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.H5ViewUtils;
import com.cytalin.commonunification.utils.ReflectionUtil;
import com.cytalin.commonunification.utils.SystemUtil;
import com.cytalin.commonunification.utils.TimerUtil;
import com.cytalin.commonunification.utils.wxutil.WXApiUtils;
import com.cytalin.commonunification.view.GuideView;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.task.AsyncTask;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.openfire.util.XmppTool;
import com.cytalin.unification.usermanagement.ui.setting.dialog.AttentionDialog;
import com.cytalin.unificationapilibrary.app.ApiApplication;
import com.cytalin.unificationapilibrary.commonapi.CommonRequestApi;
import com.cytalin.unificationapilibrary.compass.CompassRequestApi;
import com.cytalin.unificationapilibrary.im.contact.ImContactRequestApi;
import com.cytalin.unificationapilibrary.im.contact.entity.ImAccountEntity;
import com.cytalin.unificationapilibrary.im.contact.entity.ImUserInfoEntity;
import com.cytalin.unificationapilibrary.im.contact.response.ImUserInfoResponse;
import com.cytalin.unificationapilibrary.im.record.ImRecordRequestApi;
import com.cytalin.unificationapilibrary.im.record.config.ImHttpConfig;
import com.cytalin.unificationapilibrary.login.db.dbservice.DbCompanyService;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.login.response.CompanyResponse;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.register.db.dbservice.DbNavigactionService;
import com.cytalin.unificationapilibrary.register.entity.NavigationEntity;
import com.cytalin.unificationapilibrary.register.response.NavigationResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbIdentityService;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserImAccountService;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationapilibrary.user.livedata.NewCountViewModel;
import com.cytalin.unificationapilibrary.user.livedata.UserViewModel;
import com.cytalin.unificationappmodule.app.UnificationAppModuleApplication;
import com.cytalin.unificationimmodule.app.ImApplication;
import com.cytalin.unificationmain.R;
import com.cytalin.unificationmain.app.UnificationManagementAppImp;
import com.cytalin.unificationmain.ui.welcome.guideview.MyCustomGuideView;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationmanagement.library.customview.UIHelper;
import com.cytalin.unificationmanagement.library.customview.draggridview.BottomDragTabView;
import com.cytalin.unificationmanagement.library.customview.draggridview.model.CrmBottomModel;
import com.cytalin.unificationroot.event.EventBusObject;
import com.vivo.push.PushClient;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the deprecated TabActivity, so each bottom tab hosts a whole activity through an Intent.
 * It implements LifecycleOwner itself, because TabActivity is not one, so that LiveData can be
 * observed with this activity as owner. It also acts as the Observer<DbUser> registered in
 * initView, and as the listener for bottom-bar taps.
 */
@SuppressWarnings("deprecation")
public class HomeActivity extends TabActivity implements BottomDragTabView.CrmBottomListener, LifecycleOwner, Observer<DbUser> {

    /**
     * This registry is the value getLifecycle returns, and therefore the lifecycle
     * LiveData.observe is tied to in initView.
     */
    private LifecycleRegistry mLifecycleRegistry;

    {
        // An instance initializer runs during construction, so the registry already exists when
        // onCreate reaches initView and observe calls getLifecycle.
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    private TabHost mTabHost;
    /**
     * A value of -1 means no tab has been chosen yet. showHome replaces -1 with the position of
     * the "index" route, or 0 if that route is missing. Otherwise showHome keeps the stored
     * position, so a rebuild reselects the tab the user was on. checkToken sets it back to -1 when
     * the event message is "init_tab_index".
     */
    private int currentTab = -1;
    /**
     * tabSpecList and bottomData grow by one entry in each addTab call and are cleared together in
     * getLocalAppList. Their positions therefore match navigationList and the TabHost tab order.
     */
    private List<TabHost.TabSpec> tabSpecList = new ArrayList<>();
    private List<CrmBottomModel> bottomData = new ArrayList<>();
    private RelativeLayout rel_home_bottom;

    private BottomDragTabView homeBottomView;

    private LinearLayout frame_mymenu;
    private DrawerLayout drawer_layout;
    /**
     * This list is cleared and refilled on every navigation response. onItemClick reads it by the
     * tapped bottom position, which is correct only because tabs are added in this list's order.
     */
    private List<NavigationEntity> navigationList = new ArrayList<>();
    /**
     * This is loaded once in onCreate from the user's account id and stays null if no user was
     * stored then. initPush, loginImServer and setDeviceRegistry all read the push type, resource
     * settings and account id from it.
     */
    private ImAccountEntity imAccountEntity;
    /**
     * This flag is set by the first back press and cleared 2000 ms later by a Timer thread. A
     * second press while it is true finishes the activity.
     */
    private boolean isExit = false;

    /**
     * guideView1 and guideView5 are kept in fields so that the click callbacks inside their own
     * custom views can call hide on them.
     */
    private GuideView guideView1;
    private GuideView guideView2;
    private GuideView guideView3;
    private GuideView guideView4;
    private GuideView guideView5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_home_activity);
        // This must run before initView. initView dereferences drawer_layout, frame_mymenu and
        // homeBottomView, and no line in this class assigns those view fields.
        ViewBindUtil.bindViews(this, getWindow().getDecorView());
        // The window flags are set right after setContentView and before any tab content is
        // created.
        setImmergeState();
        initView();
        // The stored user is looked up by the app-wide current user id. The IM account is then
        // fetched by that user's account id, which initPush and loginImServer need later in the
        // same startup.
        DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
        DbUser user = userService.getUser(UnificationManagementAppImp.getAppImp().getUserId());
        if (user != null) {
            imAccountEntity = DbUserImAccountService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), ImAccountEntity.class).getImAccount(user.getAccountId());
        }
        // An empty show type means showHome shows no create-company guide on this first build.
        // checkToken passes event data here instead.
        initBottomData("");
        // Registration lets onEventMainThread receive EventBusObject posts. It is paired with
        // unregister in onDestroy so that no events are delivered after the activity is gone.
        EventBus.getDefault().register(this);
        // An "extInfo" extra on the launching intent carries a JSON share payload. If it is
        // present, wxOpenAppBusiness resolves it and opens the matching screen. Later payloads
        // arrive through the "notification_wx_share_open_business" event instead.
        String extInfo = getIntent().getStringExtra("extInfo");
        if (!StringUtils.isBlank(extInfo)) {
            wxOpenAppBusiness(extInfo);
        }

        // The stored font-size choice is applied to the resources here, after the views have been
        // inflated.
        changeFontScale();

        // The Baidu map SDK requires the privacy-agreement flag to be set before initialize;
        // calling initialize first is rejected by that SDK.
        SDKInitializer.setAgreePrivacy(UnificationManagementAppImp.getAppImp().getApplication(), true);
        SDKInitializer.initialize(UnificationManagementAppImp.getAppImp().getApplication());
    }

    private void initView() {
        // The drawer starts closed and is locked closed, so swipe gestures cannot open it. It only
        // opens through openDrawer in the "show_mymenu_dialog" event branch.
        drawer_layout.closeDrawer(frame_mymenu);
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // getTabHost needs the layout to contain a TabHost with the id TabActivity expects; tabs
        // are added to it later in addTab.
        mTabHost = getTabHost();
        //底部切换事件
        homeBottomView.setBottomListener(this);
        // Setting a listener makes the guide overlay clickable, so taps on it are consumed instead
        // of reaching the views underneath. The listener body is empty, and ClickProxy wraps it
        // with a 1000 ms value.
        findViewById(R.id.view_guide).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, null));
        // This activity is passed both as LifecycleOwner and as Observer, so updates posted to the
        // user LiveData reach onChanged below.
        UserViewModel.getInstance().getUserLiveData().observe(this, this);
    }


    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 设置沉浸式状态
     */
    private void setImmergeState() {
        // On API 19 and 20 only the translucent status flag is applied. On API 21 and above that
        // flag is removed again, and the layout is stretched under a transparent status bar that
        // the window draws itself, so content begins at the top edge of the screen.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        }
    }

    /**
     * 添加tab页
     *
     * @param navigationEntity
     * @param cls
     */
    private void addTab(NavigationEntity navigationEntity, Class cls, int normalId, int selectId, boolean isShowCount, boolean isUnReadCount, boolean enabled) {
        // The market application name becomes the TabHost tag, and the route name becomes the
        // indicator text. Both come from the server entry or from the defaults in getLocalAppList.
        TabHost.TabSpec spec = mTabHost.newTabSpec(navigationEntity.getMarketApplicationName());
        spec.setIndicator(navigationEntity.getApplicationRouteName());//设置tab卡的标题
        // The application context is used because the intent is handed to TabHost as tab content
        // and is not started directly.
        Intent intent = new Intent(getApplicationContext(), cls);

        String url = navigationEntity.getApplicationEntryUrl();
        // A non-blank local H5 URL takes priority over the entry URL. For the default memorandum
        // entry, the key "memorandum" and the path "index.html#/daycalendar/#{token}" are resolved
        // here.
        String localH5Url = H5ViewUtils.getH5LocalUrl(navigationEntity.getApplicationH5LocalKey(), navigationEntity.getApplicationH5LocalUrl());
        if (!StringUtils.isBlank(localH5Url)) {
            url = localH5Url;
        }
        if (!StringUtils.isBlank(url)) {
            // Every "#{token}" placeholder is replaced with the URI-encoded Authorization header
            // value. For example, ".../daycalendar/#{token}" becomes ".../daycalendar/" followed
            // by the encoded token. The url and tokenFlag extras are set only when a URL exists,
            // so tabs without one, such as the native ones, receive neither.
            url = url.replace("#{token}", Uri.encode(UnificationManagementAppImp.getAppImp().getHeader().get("Authorization")));
            intent.putExtra("url", url);
            intent.putExtra("tokenFlag", "1");
        }
        // Tab-hosted pages get no native action bar and no back button, and "activity_type" marks
        // them as tab content.
        intent.putExtra("showNativeActionbar", "0");
        intent.putExtra("showBackFlag", "0");
        intent.putExtra("activity_type", "tab");
        intent.putExtra("nativeTitle", navigationEntity.getMarketApplicationName());
        spec.setContent(intent);
        mTabHost.addTab(spec);
        tabSpecList.add(spec);

        // Every addTab call in this class passes false for isShowCount, so every model starts
        // unselected; showHome later selects one. Passing the enabled flag and isUnReadCount
        // through here is the only way the bottom view learns them.
        bottomData.add(new CrmBottomModel(navigationEntity.getMarketApplicationName(), navigationEntity.getApplicationRouteName(), normalId, selectId, isUnReadCount, cls, enabled).setSelect(isShowCount));
        // The whole list is handed to the view after each append, so after the last tab the view
        // holds every model in navigation order.
        homeBottomView.setBottomModels(bottomData);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down action is intercepted, and returning true stops the default
        // back handling for that press. exitBy2Click decides whether to finish. All other keys and
        // actions take the normal dispatch path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitBy2Click();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Implements press-back-twice-to-exit. For example, presses at 0 ms and 1500 ms finish the
     * activity. Presses at 0 ms and 2500 ms each only show the toast, because the timer has
     * already cleared the flag.
     */
    private void exitBy2Click() {
        if (isExit == false) {
            isExit = true;
            ToastUtil.showToast(getApplicationContext(), "再按一次退出");
            // A new Timer is created on each first press. Its task runs on the Timer's own thread
            // and does nothing except reset the flag.
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first. The stored user is marked with identity type
        // "1" and saved back before the IM login check.
        DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
        DbUser user = userService.getUser(UnificationManagementAppImp.getAppImp().getUserId());
        if (user != null) {
            user.setUserIdentityType("1");
            DbUserService.getInstance(CommonApplication.getAppImp().getApplication(), DbUser.class).insertUser(user);
            // The IM login is skipped when the current identity id equals this fixed value.
            // checkToken applies the same value to decide whether dataSync runs.
            if (!"0000000001".equals(user.getCurrentIdentityId())) {
                loginImServer();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first ensures no event handler runs while the connection and WX API
        // registration are being released.
        EventBus.getDefault().unregister(this);
        XmppTool.getInstance().disconnectAccount();
        // The WX API object is checked before it is unregistered, because WXApiUtils may hold
        // none.
        if (WXApiUtils.getInstance(this).getWXapi() != null) {
            WXApiUtils.getInstance(this).getWXapi().unregisterApp();
        }
    }

    @Override
    public void clickOne() {
    }

    /**
     * Enables a double tap on the already-selected message tab. A first tap sets this flag and
     * schedules a reset after 500 ms. A second tap inside that window posts
     * "move_new_record_index". The flag is not cleared by posting, so a third quick tap posts
     * again. Tapping any other position clears it at once.
     */
    private boolean msgDoubleClickFlag = false;

    @Override
    public void onItemClick(int position, MyBaseAdapter myBaseAdapter) {
        DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
        DbUser user = userService.getUser(UnificationManagementAppImp.getAppImp().getUserId());
        // Taps are ignored entirely while no user is stored. No tab switch and no count refresh
        // happen.
        if (user == null) {
            return;
        }
        // Tapping the tab that is already current neither switches nor refreshes counts. The
        // method returns early after the optional double-tap check.
        if (homeBottomView.getCurrentTab() == position) {
            CrmBottomModel crmBottomModel = (CrmBottomModel) myBaseAdapter.getList().get(position);
            if (crmBottomModel.getCls() == null) {
                return;
            }
            // The bottom position is reused as the navigationList index, which relies on both
            // lists being built in the same order.
            NavigationEntity navigationEntity = navigationList.get(position);
            if (navigationEntity == null) {
                return;
            }
            if ("message".equals(navigationEntity.getApplicationRouteName())) {
                if (!msgDoubleClickFlag) {
                    msgDoubleClickFlag = true;
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            msgDoubleClickFlag = false;
                        }
                    }, 500);
                } else {
                    EventBus.getDefault().post(new EventBusObject("move_new_record_index"));
                }
            }

            return;
        }
        // Switching to another position cancels any pending message double tap.
        msgDoubleClickFlag = false;
        List<CrmBottomModel> data = myBaseAdapter.getList();
        CrmBottomModel crmBottomModel = data.get(position);
        if (crmBottomModel.getCls() == null) {
            return;
        }
        NavigationEntity navigationEntity = navigationList.get(position);
        if (navigationEntity == null) {
            return;
        }
        // Only these seven route names switch the hosted TabHost tab in place. Routes that get a
        // tab but are not listed, such as "attendance", "application" and unknown routes, open
        // their class as a separate activity, and the bottom selection stays unchanged.
        if ("index".equals(navigationEntity.getApplicationRouteName())
                ||
                "message".equals(navigationEntity.getApplicationRouteName())
                ||
                "contract".equals(navigationEntity.getApplicationRouteName())
                ||
                "personal".equals(navigationEntity.getApplicationRouteName())
                ||
                "memorandum".equals(navigationEntity.getApplicationRouteName())
                ||
                "task".equals(navigationEntity.getApplicationRouteName())
                ||
                "board".equals(navigationEntity.getApplicationRouteName())
                ) {
            // Exactly one model ends up selected: all are cleared, the tapped one is set, and the
            // adapter is told to redraw.
            for (CrmBottomModel crmBottomModel1 : data) {
                crmBottomModel1.setSelect(false);
            }
            crmBottomModel.setSelect(true);
            myBaseAdapter.notifyDataSetChanged();
            try {
                // The unchanged user is posted again and written back so that observers refresh.
                // Any exception is only logged, so the tab switch below still happens.
                UserViewModel.getInstance().getUserLiveData().postValue(user);
                DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class).getDao().update(user);

            } catch (Exception e) {
                LogUtils.paintE(true, e.getMessage(), this);
            }
            // Storing the position lets a later rebuild in showHome reselect this tab, unless
            // checkToken resets it to -1.
            this.currentTab = position;
            mTabHost.setCurrentTab(position);
        } else {
            // Users whose record is marked personal center get a toast asking them to join a unit
            // first, and nothing opens.
            if (user.isPersonalCenter()) {
                ToastUtil.showToast(getApplicationContext(), "请先加入单位");
            } else {
                // For these two open types, only the local H5 URL is used. If it resolves blank,
                // nothing opens at all.
                if ("2004".equals(navigationEntity.getApplicationOpenType()) || "2005".equals(navigationEntity.getApplicationOpenType())) {
                    String url = H5ViewUtils.getH5LocalUrl(navigationEntity.getApplicationH5LocalKey(), navigationEntity.getApplicationH5LocalUrl());
                    if (!StringUtils.isBlank(url)) {
                        url = url.replace("#{token}", Uri.encode(UnificationManagementAppImp.getAppImp().getHeader().get("Authorization")));
                        Intent intent = new Intent(getApplicationContext(), crmBottomModel.getCls());
                        intent.putExtra("url", url);
                        intent.putExtra("showNativeActionbar", "0");
                        intent.putExtra("actionBarStyle", "1");
                        intent.putExtra("tokenFlag", "1");
                        startActivity(intent);
                    }
                } else {
                    // For other open types, the entry URL is used with its token placeholder
                    // replaced. The page shows a native action bar titled with the model name and
                    // allows zooming.
                    Intent intent = new Intent(getApplicationContext(), crmBottomModel.getCls());

                    intent.putExtra("url", navigationEntity.getApplicationEntryUrl().replace("#{token}", Uri.encode(UnificationManagementAppImp.getAppImp().getHeader().get("Authorization"))));
                    intent.putExtra("showNativeActionbar", "1");
                    intent.putExtra("tokenFlag", "1");
                    intent.putExtra("supportZoom", true);// 放大缩小
                    intent.putExtra("setNativeTitle", true);
                    intent.putExtra("actionBarStyle", "1");

                    intent.putExtra("nativeTitle", crmBottomModel.getName());
                    startActivity(intent);
                }
            }
        }
        //获取消息数
        getCompanyTaskCountFromServer(null, "tab_switch");
    }

    /**
     * Registers the device for brand push only when the IM account's push type is "1"; types "2"
     * and "3" do nothing here. The brand string is lower-cased and compared against four names.
     * The brand modules are reached by reflection, and a null Method skips that brand silently.
     */
    private void initPush() {
        // nullToString keeps toLowerCase from being called on a null brand.
        String deviceBrand = StringUtils.nullToString(SystemUtil.getDeviceBrand());
        if (imAccountEntity != null) {
            if ("1".equals(imAccountEntity.getPushType())) {
                if ("huawei".equals(deviceBrand.toLowerCase())) {
                    //运行在子线程，防止阻塞主线程
                    UnificationManagementAppImp.getAppImp().execRunnable(new Runnable() {
                        @Override
                        public void run() {
                            //华为的token是异步的，而且回调很慢，所以在这里获取
                            Method m = ReflectionUtil.getReflectionMethod("com.cytalin.huaweipushmodule.HuaweiConnectUtil", "getHuaweiToken", Context.class);
                            if (m != null) {
                                try {
                                    // The target is static, so null is passed as the receiver. The
                                    // result is cast to String, and any failure, including the
                                    // cast, is printed and ignored.
                                    String apptoken = (String) m.invoke(null, HomeActivity.this);
                                    if (!StringUtils.isBlank(apptoken)) {
                                        setDeviceRegistry("HUAWEI", apptoken);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else if ("oppo".equals(deviceBrand.toLowerCase())) {
                    //oppo注册
                    Method m = ReflectionUtil.getReflectionMethod("com.cytalin.oppomodule.OppoPushUtil", "registOppoPush", Context.class);
                    if (m != null) {
                        try {
                            m.invoke(null, this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A null parameter-type argument is used here to look up the no-argument
                    // getRegisterId method.
                    Method getRegisterId = ReflectionUtil.getReflectionMethod("com.cytalin.oppomodule.OppoPushUtil", "getRegisterId", null);

                    if (getRegisterId != null) {
                        try {
                            String registrationID = (String)getRegisterId.invoke(null);
                            if (!StringUtils.isBlank(registrationID)) {
                                setDeviceRegistry(deviceBrand.toUpperCase(), registrationID);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if ("xiaomi".equals(deviceBrand.toLowerCase())) {
                    // This brand only starts registration here. Its id arrives through the
                    // "xiaomi_push_regist_id_regist" event.
                    Method m = ReflectionUtil.getReflectionMethod("com.cytalin.xiaomimodule.receiver.utils.XiaomiPushUtil", "registerXiaoMiPush", Context.class);
                    if (m != null) {
                        try {
                            m.invoke(null, this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("vivo".equals(deviceBrand.toLowerCase())) {
                    // PushClient is initialized with the application before the reflective call
                    // that turns push on, which the push library needs.
                    PushClient.getInstance(UnificationManagementAppImp.getAppImp().getApplication()).initialize();
                    Method m = ReflectionUtil.getReflectionMethod("com.cytalin.vivomodule.VivoPushUtil", "turnOnVivoPush", Context.class);
                    if (m != null) {
                        try {
                            m.invoke(null, this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else if ("2".equals(imAccountEntity.getPushType())) {

            } else if ("3".equals(imAccountEntity.getPushType())) {

            }
        }
    }

    /**
     * EventBus delivers these posts on the main thread, and the branch is chosen by comparing the
     * event type string. Most branches fall through to the end; "refresh_validate_token" returns
     * early.
     */
    public void onEventMainThread(EventBusObject eventBusObject) {
        if ("notification_home_bottom_show".equals(eventBusObject.getType())) {
            rel_home_bottom.setVisibility(View.VISIBLE);
        } else if ("notification_home_bottom_hide".equals(eventBusObject.getType())) {
            rel_home_bottom.setVisibility(View.GONE);
        } else if ("finish_activity_logout".equals(eventBusObject.getType())) {
            // The event data names the class that should react. If it is "HomeActivity", the
            // activity finishes only when the message is "homeFinish", and otherwise nothing
            // happens. Any other name opens LoginActivity and finishes this screen. For example,
            // data "HomeActivity" with message "x" is ignored.
            String name = eventBusObject.getData();
            if (this.getClass().getSimpleName().equals(name)) {
                if ("homeFinish".equals(eventBusObject.getMessage()))
                    finish();
                return;
            }
            StartActivityTools.startActivity(this, "LoginActivity");
            finish();
        } else if ("change_home_bottom_tab".equals(eventBusObject.getType())) {
            // The message is a route name, which is looked up among the bottom models. An unknown
            // name returns -1, which falls back to position 0.
            int tabIndex = 0;
            int position = homeBottomView.getCrmBottomModelIndex("routeName", eventBusObject.getMessage());
            tabIndex = position != -1 ? position : tabIndex;
            homeBottomView.setCurrentSelectedTab(tabIndex);
        } else if ("huawei_push_token_has".equals(eventBusObject.getType())) {
            // Each of these token events is registered with a fixed upper-case phone type label.
            // Blank tokens are dropped.
            String token = (String) eventBusObject.getMessage();
            if (!StringUtils.isBlank(token)) {
                setDeviceRegistry("HUAWEI", token);
            }
        } else if ("oppo_push_regist_id_regist".equals(eventBusObject.getType())) {
            String token = (String) eventBusObject.getMessage();
            if (!StringUtils.isBlank(token)) {
                setDeviceRegistry("OPPO", token);
            }
        } else if ("xiaomi_push_regist_id_regist".equals(eventBusObject.getType())) {
            String token = (String) eventBusObject.getMessage();
            if (!StringUtils.isBlank(token)) {
                setDeviceRegistry("XIAOMI", token);
            }
        } else if ("vivo_push_regist_id_regist".equals(eventBusObject.getType())) {
            String token = (String) eventBusObject.getMessage();
            if (!StringUtils.isBlank(token)) {
                setDeviceRegistry("VIVO", token);
            }
        } else if ("jiguang_push_regist_id_regist".equals(eventBusObject.getType())) {
            String token = (String) eventBusObject.getMessage();
            if (StringUtils.isBlank(token)) {

            }
            // Unlike the branches above, this one labels the token with the device's own brand in
            // upper case, so the same event registers differently on different phones.
            String deviceBrand = StringUtils.nullToString(SystemUtil.getDeviceBrand());
            if (!StringUtils.isBlank(token)) {
                setDeviceRegistry(deviceBrand.toUpperCase(), token);
            }

        } else if ("refresh_validate_token".equals(eventBusObject.getType())) {
            // The token check does the rest asynchronously and may rebuild the whole tab bar.
            checkToken(eventBusObject);
            return;
        } else if ("notification_show_guide".equals(eventBusObject.getType())) {
            String type = eventBusObject.getMessage();
            // The guide target is the bottom child for route "index". Math.max turns a missing
            // route (-1) into child 0. Its button hides this guide and posts "guide_view_6", which
            // continues the sequence. The blocking overlay is hidden as soon as the guide shows.
            if ("guide_view_5".equals(type)) {
                // Guide 5 points at the work tab; its button hands over to guide 6 on the app home.
                Map<String, String> tip = new LinkedMap();
                tip.put("content", "点击这里进入工作台，使用单位的各项应用");
                guideView5 = GuideView.Builder.newInstance(this)
                        .setTargetView(homeBottomView.GetChild(Math.max(homeBottomView.getCrmBottomModelIndex("routeName", "index"), 0)))
                        .setCustomGuideView(new MyCustomGuideView(this, tip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), new GuideView.ClickCallBack() {
                            @Override
                            public void onClickCallBack(View view, Object object) {
                                guideView5.hide();
                                EventBus.getDefault().post(new EventBusObject("notification_show_guide", "guide_view_6"));
                            }
                        }))
                        .setDirction(GuideView.Direction.TOP).setShape(GuideView.MyShape.CIRCULAR).setRadius(10).build();
                guideView5.show();
                findViewById(R.id.view_guide).setVisibility(View.GONE);
            } else if ("guide_view_hide".equals(type)) {
                findViewById(R.id.view_guide).setVisibility(View.GONE);
            }
        } else if ("notification_new_message_to_ui".equals(eventBusObject.getType())) {
            //显示圆圈数字
            getLoginUserIdentityList();
        } else if ("notification_show_mycenter_new_msg".equals(eventBusObject.getType())) {

        } else if ("notification_wx_share_open_business".equals(eventBusObject.getType())) {
            if (!StringUtils.isBlank(eventBusObject.getMessage())) {
                wxOpenAppBusiness(eventBusObject.getMessage());
            }
        } else if ("show_mymenu_dialog".equals(eventBusObject.getType())) {
            // This is the only place the locked drawer is opened.
            drawer_layout.openDrawer(frame_mymenu);
        } else if ("apply_join_company_status_tip".equals(eventBusObject.getType())) {
            // The payload is nested twice. messageContent is a JSON string whose messageBodyJson
            // is another JSON string holding columnList. The first column's value becomes the
            // path, with every "/" replaced by "-", so "a/b/c" becomes "a-b-c". An empty list or a
            // blank value returns without showing the dialog.
            JSONObject jsonObject = (JSONObject) eventBusObject.getObject();
            try {
                String messageContent = jsonObject.optString("messageContent");
                JSONObject jsonObject1 = new JSONObject(messageContent);
                String messageBodyJson = jsonObject1.optString("messageBodyJson");
                JSONObject messageBodyJson1 = new JSONObject(messageBodyJson);
                JSONArray columnList = messageBodyJson1.optJSONArray("columnList");
                String value = "";
                if (columnList.length() > 0) {
                    JSONObject jsonObject2 = columnList.optJSONObject(0);
                    value = jsonObject2.optString("value");
                }
                if (StringUtils.isBlank(value)) {
                    return;
                }
                Map<String, String> tipsMap = new LinkedMap();
                JSONObject attachArgs = jsonObject.optJSONObject("attachArgs");
                // The identity id comes from attachArgs on the outer object, not from the nested
                // message body.
                tipsMap.put("identity", attachArgs.optString("identityId"));
                tipsMap.put("path", value.replaceAll("/", "-"));
                ApplyJoinCompanyStatusHintDialog dialog = new ApplyJoinCompanyStatusHintDialog(this, tipsMap);
                dialog.tipShow();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if ("update_msg_ui_task_count".equals(eventBusObject.getType())) {
            getLoginUserIdentityList();
        }
    }

    /**
     * Validates the current token against the server and, on a valid response with data, treats it
     * as a fresh login. The login map is written to ShareInfo, and the user and identity rows are
     * rebuilt from it. Then the bottom tabs are rebuilt with the event's data as the show type. An
     * invalid or empty response changes nothing.
     */
    private void checkToken(EventBusObject eventBusObject) {
        RegisterRequestApi.checkValidateToken(UnificationManagementAppImp.getAppImp().getHeader(), new RequestListener<BaseResponse<Map<String, Object>, String>>() {

            @Override
            public void requestCallBack(BaseResponse<Map<String, Object>, String> response) {
                if (response != null && response.isVaild()) {
                    Map<String, Object> map = response.getData();
                    if (map != null) {
                        // ShareInfo keeps the raw map under "loginInfo", which getJoinTips later
                        // embeds in its dialog data. The flat keys userId and token are written
                        // alongside it.
                        ShareInfo.newInstance(HomeActivity.this).putObj("loginInfo", map);
                        ShareInfo.newInstance(HomeActivity.this).put("islogin", true);
                        ShareInfo.newInstance(HomeActivity.this).put("userId", StringUtils.nullToString(map.get("userId")));
                        ShareInfo.newInstance(HomeActivity.this).put("token", StringUtils.nullToString(map.get("token")));

                        // A new DbUser is built only from map keys, so fields the map does not
                        // carry keep their defaults in the row that insertUser stores.
                        DbUser user = new DbUser();
                        user.setUserRealName(StringUtils.nullToString(map.get("realName")));
                        user.setUserId(StringUtils.nullToString(map.get("userId")));
                        user.setUserAvator(StringUtils.nullToString(map.get("userPhoto")));
                        user.setPersonalToken(StringUtils.nullToString(map.get("personalToken")));
                        user.setPersonalBusinessGatewayUrl(StringUtils.nullToString(map.get("personalBusinessGatewayUrl")));
                        user.setUserIdentityType("1");
                        user.setEnterpriseId(StringUtils.nullToString(map.get("enterpriseId")));
                        user.setTmpIdentityId(StringUtils.nullToString(map.get("identityId")));
                        // The single identityId from the map is used as the temporary, current and
                        // guest identity all at once.
                        user.setCurrentIdentityId(StringUtils.nullToString(map.get("identityId")));
                        user.setGuestIdentityId(StringUtils.nullToString(map.get("identityId")));
                        user.setPersonalIdentityId(StringUtils.nullToString(map.get("personalIdentityId")));

                        user.setUserType(StringUtils.nullToString(map.get("userType")));
                        user.setUserMobile(StringUtils.nullToString(map.get("mobile")));
                        user.setAccountId(StringUtils.nullToString(map.get("imAccountId")));
                        user.setFirstLoginFlag(StringUtils.nullToString(map.get("firstLoginFlag")));
                        // Boolean.parseBoolean gives true only for the text "true" in any case. A
                        // missing or other value gives false.
                        boolean hasPwd = Boolean.parseBoolean(StringUtils.nullToString(map.get("hasPasswordFlag")));
                        user.setHasPasswordFlag(hasPwd);
                        user.setCurrentPostPath(StringUtils.nullToString(map.get("currentPostPath")));

                        DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
                        userService.insertUser(user);

                        // The user is posted before the identity row exists, and again after it is
                        // stored, so observers see it twice.
                        UserViewModel.getInstance().getUserLiveData().postValue(user);

                        //个人三个唯一标识的identityId
                        DbIdentityEntity identityEntity = new DbIdentityEntity();
                        boolean isPersonal = Boolean.parseBoolean(StringUtils.nullToString(map.get("personalCenter")));
                        identityEntity.setPersonalCenter(isPersonal);
                        identityEntity.setEnterpriseId(StringUtils.nullToString(map.get("enterpriseId")));
                        identityEntity.setPostName(StringUtils.nullToString(map.get("postName")));
                        identityEntity.setOrganName(StringUtils.nullToString(map.get("organName")));
                        // One token value is stored as user, guest and temporary token alike.
                        identityEntity.setUserToken(StringUtils.nullToString(map.get("token")));
                        identityEntity.setGuestToken(StringUtils.nullToString(map.get("token")));
                        identityEntity.setUserTmpToken(StringUtils.nullToString(map.get("token")));
                        String messageCenterGatewayUrl = StringUtils.nullToString(map.get("messageCenterGatewayUrl"));
                        identityEntity.setMessageCenterGatewayUrl(messageCenterGatewayUrl);
                        String messageGatewayUrl = StringUtils.nullToString(map.get("messageGatewayUrl"));
                        identityEntity.setMessageGatewayUrl(messageGatewayUrl);
                        String bussinessGateWay = StringUtils.nullToString(map.get("businessGatewayUrl"));
                        identityEntity.setBusinessGatewayUrl(bussinessGateWay);
                        String publicGatwayUrl = StringUtils.nullToString(map.get("publicGatewayUrl"));
                        identityEntity.setPublicGatewayUrl(publicGatwayUrl);

                        identityEntity.setIdentityId(StringUtils.nullToString(map.get("identityId")));
                        identityEntity.setUserId(StringUtils.nullToString(map.get("userId")));

                        DbIdentityService identityService = DbIdentityService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbIdentityEntity.class);
                        identityService.insert(identityEntity);
                        UIHelper.hideDialogForLoading();
                        UserViewModel.getInstance().getUserLiveData().postValue(user);

                        // The data sync is skipped for a blank identity id and for the same fixed
                        // identity value that onResume uses to skip the IM login.
                        if (!StringUtils.isBlank(identityEntity.getIdentityId()) && !"0000000001".equals(identityEntity.getIdentityId())) {
                            dataSync();
                        }

                        String type = eventBusObject.getMessage();
                        String data = eventBusObject.getData();
                        // "init_tab_index" makes showHome pick the "index" tab again after the
                        // rebuild. Any other message keeps the previously selected position.
                        if ("init_tab_index".equals(type)) {
                            //统一将currentTab重新赋值为-1，让当前的tab项目与当前身份保持一致
                            currentTab = -1;
                        }
                        // Passing the event data through allows a value such as
                        // "create_company_show_tip" to trigger the guide once the tabs are
                        // rebuilt.
                        initBottomData(data);
                    }
                }

            }
        });
    }

    /**
     * 初始化底部数据
     */
    private void initBottomData(String showType) {
        // The navigation request is asynchronous, so initPush runs straight away. It does not wait
        // for the tabs.
        getLocalAppList(showType);
        initPush();
    }

    /**
     * Fetches the navigation entries for device type "3". The callback rebuilds every tab from
     * them and ends by calling showHome.
     */
    private void getLocalAppList(String showType) {

        Map<String, String> headers = UnificationManagementAppImp.getAppImp().getHeader();

        Map<String, String> param = new LinkedMap();
        param.put("deviceType", "3");
        RegisterRequestApi.initAppNavigationList(headers, new ConfigServer() {
                    @Override
                    public String getServerUrl() {
                        DbUser currentSelectedCompany = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class).getUser(UnificationManagementAppImp.getAppImp().getUserId());
                        // With no stored user, or a personal-center user, null is returned as the
                        // server URL. Otherwise the user's business gateway is used.
                        if (currentSelectedCompany == null || currentSelectedCompany.isPersonalCenter()) {
                            return null;
                        }
                        return currentSelectedCompany.getBusinessGatewayUrl();
                    }
                }, param
                , new RequestListener<NavigationResponse>() {
                    @Override
                    public void requestCallBack(NavigationResponse response) {
                        // The old entries are dropped before any check, so a failed response
                        // always leads to the defaults below, never to a stale list.
                        navigationList.clear();
                        if (response != null && response.isVaild() && response.getData() != null) {
                            navigationList.addAll(response.getData());
                        }
                        //默认添加
                        if (navigationList.size() == 0) {
                            NavigationEntity message = new NavigationEntity();
                            message.setApplicationRouteName("message");
                            message.setMarketApplicationName("消息");
                            navigationList.add(message);

                            NavigationEntity contract = new NavigationEntity();
                            contract.setApplicationRouteName("contract");
                            contract.setMarketApplicationName("联系人");
                            navigationList.add(contract);
                            NavigationEntity index = new NavigationEntity();
                            index.setApplicationRouteName("index");
                            String currentAppKey = UnificationManagementAppImp.getAppImp().getCurrentAppKey();
                            if ("QHXYL".equals(currentAppKey)) {
                                index.setMarketApplicationName("工作台");
                            } else {
                                index.setMarketApplicationName("工作台");
                            }
                            navigationList.add(index);

                            NavigationEntity personal = new NavigationEntity();
                            personal.setApplicationRouteName("memorandum");
                            personal.setApplicationH5LocalKey("memorandum");
                            personal.setApplicationH5LocalUrl("index.html#/daycalendar/#{token}");
                            personal.setMarketApplicationName("日程");
                            navigationList.add(personal);

                            NavigationEntity mycenter = new NavigationEntity();
                            mycenter.setApplicationRouteName("personal");
                            mycenter.setMarketApplicationName("个人中心");
                            navigationList.add(mycenter);

                        }
                        // All three structures are cleared together, so positions restart at 0 and
                        // stay aligned with navigationList.
                        tabSpecList.clear();
                        bottomData.clear();
                        mTabHost.clearAllTabs();
                        DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
                        DbUser user = userService.getUser(UnificationManagementAppImp.getAppImp().getUserId());
                        for (NavigationEntity navigactionEntitiy : navigationList) {
                            // Each entry is stamped with the user and the current identity and
                            // stored under the composite id userId + identity + route. For
                            // example, "u1", "i2" and "message" give "u1i2message". Without a user
                            // nothing is stored, but the tabs are still added.
                            if (user != null) {
                                navigactionEntitiy.setUserId(user.getUserId());
                                navigactionEntitiy.setIdentityId(user.getMyCurrentIdentity());
                                navigactionEntitiy.setId(user.getUserId() + user.getMyCurrentIdentity() + navigactionEntitiy.getApplicationRouteName());
                                DbNavigactionService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), NavigationEntity.class).insert(navigactionEntitiy);
                            }

                            // The route name picks the hosted activity class and the normal and
                            // selected icons. Unlisted routes fall back to MyWebViewActivity with
                            // the generic icon.
                            if ("index".equals(navigactionEntitiy.getApplicationRouteName())) {
                                addTab(navigactionEntitiy, StartActivityTools.getActivityClass("AppHomeActivity"),
                                        R.drawable.yaoyiyaoh,
                                        R.drawable.yaoyiyao,
                                        false, false, false);
                            } else if ("personal".equals(navigactionEntitiy.getApplicationRouteName())) {
                                addTab(navigactionEntitiy, StartActivityTools.getActivityClass("MyCenterActivity"),
                                        R.drawable.my_center_normal,
                                        R.drawable.my_center_selected,
                                        false, false, false);
                            } else if ("message".equals(navigactionEntitiy.getApplicationRouteName())) {
                                addTab(navigactionEntitiy, StartActivityTools.getActivityClass("ChatRecordListActivity"),
                                        R.drawable.homepage_indicator,
                                        R.drawable.homepage_indicator_selected,
                                        false, false, false);

                            } else if ("board".equals(navigactionEntitiy.getApplicationRouteName())) {
                                addTab(navigactionEntitiy, StartActivityTools.getActivityClass("BoardMainActivity"),
                                        R.drawable.order_tab,
                                        R.drawable.order_tab_pass,
                                        false, false, false);
                            } else if ("contract".equals(navigactionEntitiy.getApplicationRouteName())) {
                                addTab(navigactionEntitiy, StartActivityTools.getActivityClass("ContactListActivity"),
                                        R.drawable.lianxiren,
                                        R.drawable.lianxiren2,
                                        false, false, false);
                            } else if ("memorandum".equals(navigactionEntitiy.getApplicationRouteName())) {
                                addTab(navigactionEntitiy, StartActivityTools.getActivityClass("MyWebViewActivity"),
                                        R.drawable.beiwang_tab,
                                        R.drawable.beiwang_tab_press,
                                        false, false, false);

                            } else if ("attendance".equals(navigactionEntitiy.getApplicationRouteName())) {
                                addTab(navigactionEntitiy, StartActivityTools.getActivityClass("KaoQinHostActivity"),
                                        R.drawable.other_tab,
                                        R.drawable.other_tab,
                                        false, false, false);
                            } else if ("task".equals(navigactionEntitiy.getApplicationRouteName())) {
                                addTab(navigactionEntitiy, StartActivityTools.getActivityClass("CompassMainActivity"),
                                        R.drawable.compass_tab,
                                        R.drawable.compass_tab_pass,
                                        false, false, false);
                            } else if ("application".equals(navigactionEntitiy.getApplicationRouteName())) {
                                addTab(navigactionEntitiy, StartActivityTools.getActivityClass("MyAppListActivity"),
                                        R.drawable.yaoyiyaoh,
                                        R.drawable.yaoyiyao,
                                        false, false, false);
                            } else {
                                addTab(navigactionEntitiy, StartActivityTools.getActivityClass("MyWebViewActivity"),
                                        R.drawable.other_tab,
                                        R.drawable.other_tab,
                                        false, false, false);
                            }

                        }

                        // showHome runs only after every tab exists, since it looks up positions
                        // by route name.
                        showHome(showType);
                    }
                }
        );
    }

    /**
     * 登记推送设备
     */
    private void setDeviceRegistry(String phoneType, String pushToken) {

        Map<String, String> headers = UnificationManagementAppImp.getAppImp().getHeader();
        // LinkedMap keeps insertion order, so the JSON fields are serialised in the order they are
        // put.
        Map<String, Object> param = new LinkedMap();
        param.put("accountId", imAccountEntity.getAccountId());
        param.put("phoneType", phoneType);

        param.put("phoneVersion", SystemUtil.getSystemVersion());//获取系统版本

        param.put("pushToken", pushToken);


        param.put("appName", UnificationManagementAppImp.getAppImp().getCurrentAppKey());//产品名称

        param.put("pushType", imAccountEntity.getPushType());//推送类型

        JSONObject jsonObject = new JSONObject(param);
        ImContactRequestApi.setDeviceRegistry(new ConfigServer() {
            @Override
            public String getServerUrl() {
                // The message-center gateway is read from the stored user when the request is
                // made. The response is ignored, so registration is fire-and-forget.
                return DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(),
                        DbUser.class).getUser(UnificationManagementAppImp.getAppImp().getUserId()).getMessageCenterGatewayUrl();
            }
        }, headers, jsonObject, new RequestListener<BaseResponse<Boolean, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Boolean, String> response) {
            }
        });
    }

    /**
     * Connects to the IM server only for resource type "1", whose resourceArgs JSON must carry
     * outerHostName and outerHostPort. For example, {"outerHostName":"h","outerHostPort":"5222"}
     * connects to h on port 5222. Type "2" does nothing.
     */
    private void loginImServer() {
        DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
        DbUser user = userService.getUser(UnificationManagementAppImp.getAppImp().getUserId());
        if (user == null) {
            return;
        }
        if (imAccountEntity == null) {
            return;
        }
        String msgType = imAccountEntity.getResourceType();
        String resourceArgs = imAccountEntity.getResourceArgs();
        if ("1".equals(msgType)) {
            user.setThirdLoginType("openfire");
            if (!StringUtils.isBlank(resourceArgs)) {
                Gson gson = new Gson();
                // Gson parses the JSON into a plain Map; its values are read as strings below.
                Map<String, String> map = gson.fromJson(resourceArgs, Map.class);
                if (map != null) {
                    // Configuring, connecting and logging in happen on a background runnable, so
                    // the network work stays off the main thread.
                    UnificationManagementAppImp.getAppImp().execRunnable(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String host = map.get("outerHostName");
                                int port = Integer.parseInt(map.get("outerHostPort"));
                                XmppTool.getInstance().setConnectConfig(host + "", port);
                                // Listeners are registered only after a successful login. Any
                                // exception, including a port that does not parse, is swallowed
                                // and leaves the account unconnected.
                                boolean loginState = XmppTool.getInstance().login(imAccountEntity.getImUsername(), imAccountEntity.getImPassword());
                                if (loginState) {
                                    LogUtils.paintE(true, "连接成功", this);
                                    XmppTool.getInstance().registerListener();
                                }
                            } catch (Exception e) {

                            }

                        }
                    });

                }

            }
        } else if ("2".equals(msgType)) {

        }
    }

    /**
     * Fire-and-forget sync against the user's business gateway; an empty URL is used when no user
     * is stored.
     */
    private void dataSync() {
        Map<String, String> headers = UnificationManagementAppImp.getAppImp().getHeader();
        CommonRequestApi.dataSync(new ConfigServer() {
            @Override
            public String getServerUrl() {
                DbUser user = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class).getUser(UnificationManagementAppImp.getAppImp().getUserId());
                if (user != null) {
                    return user.getBusinessGatewayUrl();
                }
                return "";
            }
        }, headers, new RequestListener<BaseResponse>() {

            @Override
            public void requestCallBack(BaseResponse response) {

            }
        });
    }

    /**
     * Selects the remembered tab, or the "index" tab when none is remembered. For example, with
     * the five default tabs and currentTab -1, the "index" route is at position 2, so tab 2 is
     * selected. It then runs the one-time dialogs and starts the count and profile refreshes.
     */
    private void showHome(String type) {
        int homeIndex = homeBottomView.getCrmBottomModelIndex("routeName", "index");
        int index = homeIndex != -1 ? homeIndex : 0;
        if (currentTab == -1) {
            currentTab = index;
        }
        this.homeBottomView.setCurrentSelectedTab(currentTab);
        if ("create_company_show_tip".equals(type)) {
            // A 500 ms delay on a main-thread Handler lets the rebuilt bottom bar lay out before
            // the guide is anchored to child 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> map = new LinkedMap();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The guide text box is shifted 20 dp to the right, converted to pixels for
                    // the current screen density.
                    params.leftMargin = DisplayUtil.dip2px(HomeActivity.this, 20.0F);
                    guideView1 = GuideView.Builder
                            .newInstance(HomeActivity.this)
                            .setTargetView(homeBottomView.GetChild(0))
                            .setCustomGuideView(new MyCustomGuideView(HomeActivity.this, map, params, new GuideView.ClickCallBack() {
                                        @Override
                                        public void onClickCallBack(View view, Object object) {
                                            guideView1.hide();
                                        }
                                    }

                            ))
                            .setDirction(GuideView.Direction.TOP)
                            .setShape(GuideView.MyShape.CIRCULAR)   // 设置透明区域形状为圆形
                            .setRadius(10)
                            .build();
                    guideView1.show();
                    // The create-enterprise success page opens only if its local H5 copy resolves
                    // to a non-blank URL. tokenFlag "0" means no token is passed to it.
                    String localUrl = H5ViewUtils.getH5LocalUrl("componentMobile", "index.html#/createenterprisesuccess");
                    if (!StringUtils.isBlank(localUrl)) {
                        Intent intent = StartActivityTools.getActivityIntent(HomeActivity.this, "MyWebViewActivity");
                        intent.putExtra("showNativeActionbar", "0");
                        intent.putExtra("tokenFlag", "0");
                        intent.putExtra("url", localUrl);
                        startActivity(intent);
                    }

                }
            }, 500);

        }

        // The attention dialog is shown at most once: ShareInfo remembers that it has appeared.
        if (!ShareInfo.newInstance(this).getBoolean("showAttentDialog")) {
            AttentionDialog attentionDialog = new AttentionDialog(this);
            attentionDialog.tipShow();
            ShareInfo.newInstance(this).put("showAttentDialog", true);
        }
        DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
        DbUser user = userService.getUser(UnificationManagementAppImp.getAppImp().getUserId());

        // An empty type lets the count chain post the delayed home refresh afterwards.
        getCompanyTaskCountFromServer(null, "");
        // When the first-login flag is "1", the local welcome page opens if it is available. The
        // flag is then set to "0" on this in-memory user and reported to the server.
        if (user != null && "1".equals(user.getFirstLoginFlag())) {
            String localUrl = H5ViewUtils.getH5LocalUrl("componentMobile", "index.html#/welcome");
            if (!StringUtils.isBlank(localUrl)) {
                Intent intent = StartActivityTools.getActivityIntent(HomeActivity.this, "MyWebViewActivity");
                intent.putExtra("showNativeActionbar", "0");
                intent.putExtra("tokenFlag", "0");
                intent.putExtra("url", localUrl);
                startActivity(intent);
            }
            user.setFirstLoginFlag("0");
            modifyUserLoginStatus();
        }
        updateUserListByCurrentLoginUser();
        getJoinTips();
    }

    /**
     * 获取登陆用户的身份列表
     */
    private void getLoginUserIdentityList() {
        // Only a valid, non-empty company list replaces local data. The stored companies for the
        // user are deleted, and the fresh list is passed on, where each entry is inserted again
        // with its counts. A failed or empty response leaves the local companies untouched.
        RegisterRequestApi.getUserEnterpriseList(UnificationManagementAppImp.getAppImp().getHeader(), new RequestListener<CompanyResponse>() {
            @Override
            public void requestCallBack(CompanyResponse response) {
                if (response != null && response.isVaild()) {
                    List<CompanyEntity> companyEntityList = response.getData();
                    if (companyEntityList != null && companyEntityList.size() > 0) {
                        //删除本地所有单位
                        DbCompanyService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), CompanyEntity.class).deleteCompanyListByuserId(UnificationManagementAppImp.getAppImp().getUserId());
                        getCompanyTaskCountFromServer(companyEntityList, "");
                    }
                }
            }
        });
    }

    /**
     * 获取个人和公司待办任务
     *
     * @param companyList
     */
    private void getCompanyTaskCountFromServer(List<CompanyEntity> companyList, String type) {
        // The first AsyncTask gathers per-company task counts on the thread pool. With a null
        // list, the companies stored for the user are used. Each company's request blocks until it
        // answers, so companies are handled one after another. onPostExecute then starts
        // getCompanyTaskCount on the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                List<CompanyEntity> currentCompanyList = new ArrayList<>();

                if (companyList == null) {
                    DbCompanyService companyService = DbCompanyService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), CompanyEntity.class);
                    List<CompanyEntity> companyEntityList = companyService.getCompanyListByUserId(UnificationManagementAppImp.getAppImp().getUserId(), "");
                    if (companyEntityList != null) {
                        currentCompanyList.addAll(companyEntityList);
                    }
                } else {
                    currentCompanyList.addAll(companyList);
                }

                Map<String, Map<String, Double>> map = new LinkedMap();
                for (CompanyEntity companyEntity : currentCompanyList) {
                    if (companyEntity != null) {
                        Map<String, Double> numMap = getTaskCountByCompany(companyEntity);
                        map.put(companyEntity.getEnterpriseId(), numMap);
                        int doCount = 0;
                        int undoCount = 0;
                        int dispatchCount = 0;
                        // A missing key makes numMap.get return null, and unboxing it throws. The
                        // throw is caught, so that count stays 0. BigDecimal.intValue drops the
                        // fraction, so 3.0 gives 3 and 2.9 gives 2.
                        try {
                            double unDoDouble = numMap.get("undoTaskCount");
                            undoCount = BigDecimal.valueOf(unDoDouble).intValue();
                        } catch (Exception e) {

                        }
                        try {
                            double dispatchDouble = numMap.get("unallocateTaskCount");
                            dispatchCount = BigDecimal.valueOf(dispatchDouble).intValue();
                        } catch (Exception e) {

                        }

                        try {
                            double doDouble = numMap.get("ongoingTaskCount");
                            doCount = BigDecimal.valueOf(doDouble).intValue();
                        } catch (Exception e) {

                        }

                        companyEntity.setTaskCount(undoCount);
                        companyEntity.setTaskAlloteCount(dispatchCount);
                        companyEntity.setTaskdoingCount(doCount);
                        // Counts are written onto the entity, which is stored under the key
                        // enterpriseId + userId. getCompanyTaskCount reads them back from the
                        // database.
                        companyEntity.setKeyId(companyEntity.getEnterpriseId() + UnificationManagementAppImp.getAppImp().getUserId());
                        companyEntity.setUserId(UnificationManagementAppImp.getAppImp().getUserId());
                        DbCompanyService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), CompanyEntity.class).insert(companyEntity);
                    }
                }
                // The raw per-company maps are kept in ShareInfo as "taskSummaryInfo", keyed by
                // enterprise id.
                ShareInfo.newInstance(HomeActivity.this).putObj("taskSummaryInfo", map);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                getCompanyTaskCount(type);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Sums the stored counts across all companies and derives the count for companies other than
     * the current one. It also fetches chat and friend-request counts, then updates badges on the
     * main thread. For example, undo counts of 4, 1 and 2, with the current company at 4, give a
     * total of 7 and 3 for the others.
     */
    private void getCompanyTaskCount(String isClickTabPostion) {
        new AsyncTask<Void, Void, Map<String, String>>() {
            @Override
            protected Map<String, String> doInBackground(Void... voids) {
                int allTaskCount = 0;
                int currentCompanyTaskCount = 0;

                int allDoingAllocateCount = 0;
                int allTaskAllocateCount = 0;
                DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
                DbUser user = userService.getUser(UnificationManagementAppImp.getAppImp().getUserId());
                if (user != null) {
                    DbCompanyService companyService = DbCompanyService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), CompanyEntity.class);
                    List<CompanyEntity> companyEntityList = companyService.getCompanyListByUserId(user.getUserId(), "");
                    if (companyEntityList != null) {
                        int count = 0;
                        int allocateCount = 0;
                        int doingCount = 0;
                        for (CompanyEntity companyEntity : companyEntityList) {
                            count += companyEntity.getTaskCount();
                            allocateCount += companyEntity.getTaskAlloteCount();
                            doingCount += companyEntity.getTaskdoingCount();
                        }
                        allTaskCount = count;
                        allDoingAllocateCount = doingCount;
                        allTaskAllocateCount = allocateCount;
                    }

                    // Only the undo count of the current company is separated out. The doing and
                    // allocate totals are reported for all companies combined.
                    CompanyEntity currentCompany = user.getCurrentCompany();
                    if (currentCompany != null) {
                        currentCompanyTaskCount = currentCompany.getTaskCount();
                    }
                }
                int otherCompanyTaskCount = allTaskCount - currentCompanyTaskCount;

                //聊天消息数
                double newMessageCount = getNewMsgCount();
                //新好友通知认证信息数
                double newFriendCount = getUnDoCount();
                // All values are stored as strings. The two doubles become text such as "5.0",
                // which is why they are parsed back with Double.parseDouble below.
                Map<String, String> m = new LinkedMap();
                m.put("allCompanyTaskCount", allTaskCount + "");
                m.put("allCompanyTaskDoingCount", allDoingAllocateCount + "");
                m.put("allCompanyTaskAllocateCount", allTaskAllocateCount + "");
                m.put("otherCompanyTaskCount", otherCompanyTaskCount + "");
                m.put("currentCompanyTaskCount", currentCompanyTaskCount + "");
                m.put("newFirendCount", newFriendCount + "");
                m.put("newMsgCount", newMessageCount + "");
                return m;
            }

            @Override
            protected void onPostExecute(Map<String, String> m) {
                super.onPostExecute(m);
                if (m != null) {
                    // The count map is published to the count LiveData, and the overall total is
                    // also broadcast as an event.
                    NewCountViewModel.getInstance().getAllCompanyTaskCount().postValue(m);
                    EventBus.getDefault().post(new EventBusObject("notification_show_mycenter_new_msg", m.get("allCompanyTaskCount")));
                    int currentCompanyTaskCount = 0;
                    try {
                        currentCompanyTaskCount = Integer.parseInt(m.get("currentCompanyTaskCount"));
                    } catch (Exception e) {

                    }
                    int otherCompanyTaskCount = 0;
                    try {
                        otherCompanyTaskCount = Integer.parseInt(m.get("otherCompanyTaskCount"));
                    } catch (Exception e) {

                    }
                    // The task tab's badge prefers the current company. Above 0, that count is
                    // shown with showCount true. If it is 0 but other companies have tasks, their
                    // count is set with showCount false. Otherwise the badge is reset to 0. For
                    // example, current 0 and others 3 set 3 with showCount false.
                    int taskPositon = homeBottomView.getCrmBottomModelIndex("routeName", "task");

                    if (taskPositon != -1) {
                        CrmBottomModel crmBottomModel = homeBottomView.getCrmBottomModel(taskPositon);
                        if (currentCompanyTaskCount > 0) {
                            crmBottomModel.setShowCount(true);
                            crmBottomModel.setUnReadMsgCount(currentCompanyTaskCount);
                            homeBottomView.setBottomDataUnReadCount(taskPositon, crmBottomModel);
                        } else if (otherCompanyTaskCount > 0) {
                            crmBottomModel.setShowCount(false);
                            crmBottomModel.setUnReadMsgCount(otherCompanyTaskCount);
                            homeBottomView.setBottomDataUnReadCount(taskPositon, crmBottomModel);
                        } else {
                            homeBottomView.setBottomDataUnReadCount(taskPositon, 0);
                        }
                    }

                    //聊天消息数
                    double newMsg_Count = Double.parseDouble(m.get("newMsgCount"));
                    DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
                    DbUser user = userService.getUser(UnificationManagementAppImp.getAppImp().getUserId());
                    if (user != null) {
                        // The chat count is also saved on the user as an int. For example, "5.0"
                        // parses to 5.0 and is stored as 5.
                        user.setMsgTotalCount(BigDecimal.valueOf(newMsg_Count).intValue());
                        DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class).insertUser(user);
                    }
                    int homeMsgPositon = homeBottomView.getCrmBottomModelIndex("routeName", "message");
                    if (homeMsgPositon != -1) {
                        homeBottomView.setBottomDataUnReadCount(homeMsgPositon, BigDecimal.valueOf(newMsg_Count).intValue());
                    }

                    // The launcher icon badge gets the same chat count through ShortcutBadger.
                    ShortcutBadger.applyCount(HomeActivity.this, (int) newMsg_Count);
                    //新好友通知认证信息数
                    double newFriendCount1 = Double.parseDouble(m.get("newFirendCount"));
                    int homePositon = homeBottomView.getCrmBottomModelIndex("routeName", "contract");
                    if (homePositon != -1) {
                        CrmBottomModel crmBottomModel = homeBottomView.getCrmBottomModel(homePositon);
                        // The contract tab always uses showCount false and the friend-request
                        // count, truncated to an int.
                        crmBottomModel.setUnReadMsgCount(BigDecimal.valueOf(newFriendCount1).intValue());
                        crmBottomModel.setShowCount(false);
                        homeBottomView.setBottomDataUnReadCount(homePositon, crmBottomModel);
                    }

                }
                // Calls made from a tab tap skip this. All other calls start a TimerUtil task with
                // 1000L, whose callBackAfterTask posts "manager_app_refresh_app_home".
                if (!"tab_switch".equals(isClickTabPostion)) {
                    new TimerUtil(HomeActivity.this).startTimerTask(1000L, new TimerUtil.TimerTaskListener() {
                        @Override
                        public void executeTask() {

                        }

                        @Override
                        public void callBackAfterTask() {
                            EventBus.getDefault().post(new EventBusObject("manager_app_refresh_app_home"));
                        }
                    });
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 获取消息数
     *
     * @return
     */
    private Double getNewMsgCount() {
        Map<String, String> headers = UnificationManagementAppImp.getAppImp().getHeader();
        //用计数器等待接口回调返回结果
        CountDownLatch countDownLatch = new CountDownLatch(1);
        double[] counts = new double[1];

        DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
        DbUser user = userService.getUser(UnificationManagementAppImp.getAppImp().getUserId());
        String messageCenterGatewayUrl = "";
        if (user != null) {
            messageCenterGatewayUrl = user.getMessageCenterGatewayUrl();
        }
        ImRecordRequestApi.getNewMsgCount(messageCenterGatewayUrl + ImHttpConfig.IM_CHAT_GET_NEWMESSAGE_COUNT, headers, new RequestListener<BaseResponse<Double, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Double, String> response) {
                if (response != null && response.isVaild()) {
                    double data = response.getData();
                    counts[0] = data;
                }
                // The latch is counted down whatever the response, so an invalid response still
                // releases the waiting thread, and 0 is returned.
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return counts[0];
    }

    /**
     * 获取通知认证消息数
     *
     * @return
     */
    private double getUnDoCount() {
        CountDownLatch latch = new CountDownLatch(1);
        double[] counts = new double[1];

        Map<String, String> headers = ImApplication.getAppImp().getHeader();

        ImContactRequestApi.getAddFriendApplyUndoCount(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return ApiApplication.getRegistryServerUrl();
            }
        }, headers, new RequestListener<BaseResponse<Double, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Double, String> response) {
                if (response != null && response.isVaild()) {
                    double data = response.getData();
                    counts[0] = data;
                }
                latch.countDown();
            }
        });


        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return counts[0];
    }

    /**
     * 根据公司获取任务数，通过keyValue获取每种类型的数量
     *
     * @param companyEntity
     * @return
     */
    private Map<String, Double> getTaskCountByCompany(CompanyEntity companyEntity) {
        Map<String, String> header = UnificationAppModuleApplication.getAppImp().getHeader();

        Map<String, String> param = new LinkedMap();
        param.put("enterpriseId", companyEntity.getEnterpriseId());

        CountDownLatch latch = new CountDownLatch(1);
        Map<String, Double> typeList = new LinkedMap();
        CompassRequestApi.getCompassTaskCountByCompany(
                new ConfigServer() {
                    @Override
                    public String getServerUrl() {

                        return companyEntity.getBusinessDomainGateway();
                    }
                },
                header, param, new RequestListener<BaseResponse<Map<String, Double>, String>>() {
                    @Override
                    public void requestCallBack(BaseResponse<Map<String, Double>, String> response) {
                        if (response != null && response.isVaild()) {
                            Map<String, Double> map = response.getData();
                            typeList.putAll(map);
                        }
                        latch.countDown();
                    }
                });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return typeList;
    }

    /**
     * Sends the share payload to the server and opens a screen based on shareType. "2" opens a
     * card detail, "1" a local H5 page, "4" a user profile and "7" a company card page. Other
     * types, or an invalid response, open nothing.
     */
    private void wxOpenAppBusiness(String extInfo) {
        Map<String, String> headers = UnificationManagementAppImp.getAppImp().getHeader();
        LogUtils.paintE(true, "extInfo=" + extInfo, this);
        Gson gson = new Gson();
        // extInfo must be a JSON object; Gson parses it into the request parameters.
        Map<String, String> params = gson.fromJson(extInfo, Map.class);
        RegisterRequestApi.getShareData(headers, params, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> response) {
                if (response != null && response.isVaild()) {
                    Map<String, String> map = response.getData();
                    if (map != null && !map.isEmpty()) {
                        String data = map.get("shareData");
                        // shareData is itself a JSON string, so it is parsed a second time to read
                        // the type-specific fields.
                        Map<String, String> map1 = gson.fromJson(data, Map.class);
                        if ("2".equals(map.get("shareType"))) {
                            Intent intent = StartActivityTools.getActivityIntent(HomeActivity.this, "ApplyCardDetailActivity");
                            intent.putExtra("cardId", map1.get("id"));
                            intent.putExtra("showMore", true);
                            intent.putExtra("disable", "1");
                            startActivity(intent);
                        } else if ("1".equals(map.get("shareType"))) {
                            Intent intent = StartActivityTools.getActivityIntent(HomeActivity.this, "MyWebViewActivity");
                            intent.putExtra("showNativeActionbar", "0");
                            intent.putExtra("disable", "1");
                            // The "lu" path is URI-decoded, appended to "index.html#" and resolved
                            // under the local key "lk". For example, "%2Fnews%2F1" becomes
                            // "index.html#/news/1". A blank resolved URL opens nothing.
                            String url = map1.get("lu");
                            url = Uri.decode(url);
                            url = H5ViewUtils.getH5LocalUrl(map1.get("lk"), "index.html#" + url);
                            if (!StringUtils.isBlank(url)) {
                                intent.putExtra("url", url);
                                startActivity(intent);
                            }

                        } else if ("4".equals(map.get("shareType"))) {
                            Intent intent = StartActivityTools.getActivityIntent(HomeActivity.this, "UserProfileFromRegistryActivity");
                            intent.putExtra("identityId", map1.get("identityId"));
                            intent.putExtra("userId", map1.get("userId"));
                            startActivity(intent);
                        } else if ("7".equals(map.get("shareType"))) {
                            // The enterprise id is appended to the company card route under the
                            // "pitayaStyle" local key; the page opens only if it resolves.
                            String url = H5ViewUtils.getH5LocalUrl("pitayaStyle", "index.html#/companyCard/" + map1.get("enterpriseId"));
                            if (!StringUtils.isBlank(url)) {
                                Intent intent = StartActivityTools.getActivityIntent(HomeActivity.this, "MyWebViewActivity");
                                intent.putExtra("url", url);
                                intent.putExtra("showNativeActionbar", "0");
                                intent.putExtra("tokenFlag", "1");
                                startActivity(intent);
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * 修改用户首次登陆的标识
     */
    private void modifyUserLoginStatus() {
        // Reports to the server that the first login has been handled; the response is ignored.
        RegisterRequestApi.modifyUserLoginStatus(UnificationManagementAppImp.getAppImp().getHeader(), new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse response) {

            }
        });
    }

    /**
     * 更新用户的身份和用户信息
     */
    private void updateUserListByCurrentLoginUser() {
        // Sends one registry request for each stored user, and then one for each stored identity,
        // linked to the current login user. Each callback loads or creates the local row,
        // overwrites its profile fields and stamps the current login user id. Requests run
        // independently, so their callbacks can arrive in any order.
        DbUserService userService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
        List<DbUser> list = userService.getUserListByCurrentLoginUser(UnificationManagementAppImp.getAppImp().getUserId());
        if (list != null && list.size() > 0) {
            for (DbUser dbUser : list) {
                Map<String, String> headers = UnificationManagementAppImp.getAppImp().getHeader();
                Map<String, String> params = new LinkedMap();
                params.put("userId", dbUser.getUserId());
                ImContactRequestApi.getContactInfoFromRegistry(new ConfigServer() {
                    @Override
                    public String getServerUrl() {
                        return ApiApplication.getRegistryServerUrl();
                    }
                }, params, headers, new RequestListener<ImUserInfoResponse>() {
                    @Override
                    public void requestCallBack(ImUserInfoResponse response) {
                        if (response != null && response.isVaild()) {
                            ImUserInfoEntity userInfoEntity = response.getData();
                            if (userInfoEntity != null) {
                                DbUserService dbUserService = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class);
                                // The row is looked up again in the callback rather than reusing
                                // the captured dbUser, so that any changes made since the request
                                // are picked up.
                                DbUser dbUser1 = dbUserService.getUser(dbUser.getUserId());
                                if (dbUser1 == null) {
                                    dbUser1 = new DbUser();
                                }
                                dbUser1.setUserId(dbUser.getUserId());
                                dbUser1.setUserAvator(userInfoEntity.getUserPhoto());
                                dbUser1.setUserRealName(userInfoEntity.getRealName());
                                dbUser1.setUserMobile(userInfoEntity.getMobile());
                                dbUser1.setUserSex(userInfoEntity.getUserSex());
                                dbUser1.setEmail(userInfoEntity.getEmail());
                                dbUser1.setIdCard(userInfoEntity.getIdCard());
                                dbUser1.setSignature(userInfoEntity.getSignature());
                                dbUser1.setCurrentLoginUserId(UnificationManagementAppImp.getAppImp().getUserId());
                                DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class).insertUser(dbUser1);
                            }
                        }
                    }
                });
            }

        }
        DbIdentityService identityService = DbIdentityService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbIdentityEntity.class);
        List<DbIdentityEntity> identityEntityList = identityService.getIdentityByCurrentLoginUser(UnificationManagementAppImp.getAppImp().getUserId());
        if (identityEntityList != null && identityEntityList.size() > 0) {
            for (DbIdentityEntity basicIdentity : identityEntityList) {
                Map<String, String> headers = UnificationManagementAppImp.getAppImp().getHeader();
                Map<String, String> params = new LinkedMap();
                params.put("identityId", basicIdentity.getIdentityId());
                ImContactRequestApi.getContactInfoFromRegistryByIdentity(new ConfigServer() {
                    @Override
                    public String getServerUrl() {
                        return ApiApplication.getRegistryServerUrl();
                    }
                }, params, headers, new RequestListener<ImUserInfoResponse>() {
                    @Override
                    public void requestCallBack(ImUserInfoResponse response) {
                        if (response != null && response.isVaild()) {
                            ImUserInfoEntity userInfoEntity = response.getData();

                            if (userInfoEntity != null) {
                                // The identity row is loaded or created. Its user id is taken from
                                // the response, and the user row is then updated under that id.
                                DbIdentityEntity identityEntity = DbIdentityService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(basicIdentity.getIdentityId());
                                if (identityEntity == null) {
                                    identityEntity = new DbIdentityEntity();
                                }
                                identityEntity.setIdentityId(basicIdentity.getIdentityId());
                                identityEntity.setUserId(userInfoEntity.getUserId());
                                identityEntity.setCurrentLoginUserId(UnificationManagementAppImp.getAppImp().getUserId());
                                DbIdentityService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbIdentityEntity.class).insert(identityEntity);

                                DbUser dbUser = DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class).getUser(identityEntity.getUserId());
                                if (dbUser == null) {
                                    dbUser = new DbUser();
                                }
                                dbUser.setUserId(userInfoEntity.getUserId());
                                dbUser.setUserAvator(userInfoEntity.getUserPhoto());
                                dbUser.setUserRealName(userInfoEntity.getRealName());
                                dbUser.setUserMobile(userInfoEntity.getMobile());
                                dbUser.setUserSex(userInfoEntity.getUserSex());
                                dbUser.setEmail(userInfoEntity.getEmail());
                                dbUser.setIdCard(userInfoEntity.getIdCard());
                                dbUser.setSignature(userInfoEntity.getSignature());
                                dbUser.setCurrentLoginUserId(UnificationManagementAppImp.getAppImp().getUserId());
                                DbUserService.getInstance(UnificationManagementAppImp.getAppImp().getApplication(), DbUser.class).insertUser(dbUser);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Fetches the join tips for the home screen and stores the map in ExtraDataUtil under this
     * class's simple name and "home_join_tips". A dialog is shown only when tipsSkipMobile is a
     * JSON object whose h5LocalKey and h5LocalUrl resolve to a local page.
     */
    private void getJoinTips() {
        RegisterRequestApi.getJoinTips(UnificationAppModuleApplication.getAppImp().getHeader(), new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> response) {
                if (response != null && response.isVaild()) {
                    Map<String, String> map = response.getData();
                    if (map != null && !map.isEmpty()) {
                        ExtraDataUtil.getInstance().put(HomeActivity.this.getClass().getSimpleName(), "home_join_tips", map);
                        String tipsSkipMobile = map.get("tipsSkipMobile");
                        if (!StringUtils.isBlank(tipsSkipMobile)) {
                            try {
                                JSONObject jsonObject = new JSONObject(tipsSkipMobile);
                                String url = H5ViewUtils.getH5LocalUrl(jsonObject.optString("h5LocalKey"), jsonObject.optString("h5LocalUrl"));
                                if (!StringUtils.isBlank(url)) {
                                    TipWebViewDialog dialog = new TipWebViewDialog(HomeActivity.this, url);
                                    // The dialog's local data combines the stored login map and
                                    // the tips map into one JSON string. It is set before tipShow,
                                    // and setData is called after it.
                                    Map<String, Object> m = new LinkedMap();
                                    m.put("loginInfo", (Map<String, String>) ShareInfo.newInstance(HomeActivity.this).getObject("loginInfo"));
                                    m.put("businessData", map);
                                    dialog.setLocalData(new Gson().toJson(m));
                                    dialog.tipShow();
                                    dialog.setData();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * 修改字体大小
     */
    private void changeFontScale() {
        // The stored "progress" value chooses the scale: "0" gives 0.85, "1" gives 1, "2" gives
        // 1.15 and "3" gives 1.3. A blank or unknown value keeps 1.
        String currentProgress = ShareInfo.newInstance(this).getString("progress");
        if (StringUtils.isBlank(currentProgress)) {
            currentProgress = "1";
        }
        float s = 1;
        if (!currentProgress.equals("1")) {
            if (currentProgress.equals("0")) {
                s = 0.85f;
            } else if (currentProgress.equals("2")) {
                s = 1.15f;
            } else if (currentProgress.equals("3")) {
                s = 1.3f;
            }

        }
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = s;
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The scaled density is recomputed so that sp-sized text follows the new scale. For
        // example, density 3.0 with scale 1.15 gives 3.45.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Receives user LiveData updates through the observer registered in initView; the body does
     * nothing.
     */
    @Override
    public void onChanged(DbUser dbUser) {

    }
}
