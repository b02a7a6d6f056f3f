/*
 * Builds the system settings screen and handles each of its options. Every clickable row goes
 * through a ClickProxy to the single onClick, which picks the action by view id. Actions include
 * opening other screens by name, sending a mobile verification code, toggling and uploading the
 * request log, and logging out. Logout runs in stages. The XMPP connection is dropped in the
 * background. Back on the result step, a finish event is broadcast over EventBus and the device
 * registration is cleared on the message-center server. Then push services are stopped according
 * to the account's push type, and the app's login info is cleared. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, so it also closes on that same logout event.
 */
package com.cytalin.unification.usermanagement.ui.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.ReflectionUtil;
import com.cytalin.commonunification.utils.SystemUtil;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.network.UpLoadFileCommonTask;
import com.cytalin.instantmessage.base.task.AsyncTask;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.PropertiesUtil;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.openfire.util.XmppTool;
import com.cytalin.unification.usermanagement.R;
import com.cytalin.unification.usermanagement.app.UnificationUserManagementApp;
import com.cytalin.unificationapilibrary.im.contact.ImContactRequestApi;
import com.cytalin.unificationapilibrary.im.contact.entity.ImAccountEntity;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.register.config.RegisterHttpConfig;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserImAccountService;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.SwitchButton;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationmanagement.library.customview.UIHelper;
import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.event.EventBusObject;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 系统设置
 */
public class SettingActiviy extends CommonActivity implements View.OnClickListener {

    /**
     * The IM account of the current user, loaded once in onCreate; clearPushInfo reads its push
     * type during logout, and it stays null if there was no user.
     */
    private ImAccountEntity accountEntity;
    private LinearLayout linear_about;
    private LinearLayout linear_app_cache;
    private LinearLayout linear_password;
    private LinearLayout linear_privilege;
    private LinearLayout linear_account_manager;
    private LinearLayout linear_font_size;
    private SwitchButton switch_save_request_log;
    private LinearLayout linear_log;
    private LinearLayout linear_up_request_log;
    private View view_no_pwd_setting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_conversation_settings);
        setActionbarHeight(R.id.linear_actionbar_root);
        super.onCreate(savedInstanceState);
        if (user != null) {
            // The account is looked up by the user's account id in the local IM account database.
            accountEntity = DbUserImAccountService.getInstance(UnificationUserManagementApp.getAppImp().getApplication(), ImAccountEntity.class).getImAccount(user.getAccountId());
        }
        // 初始化视图
        findView();
        EventBus.getDefault().register(this);
    }

    private void findView() {
        setActionBarTitle("系统设置", R.id.title);
        // The back icon, the rows and the switch all use this activity as the target listener, so
        // every action is dispatched by view id in onClick.
        setActionbarIcon(R.drawable.back, R.id.left_icon, new ClickProxy(1000, this, null));
        LinearLayout linear_logout = (LinearLayout) findViewById(R.id.linear_logout);
        LinearLayout linear_delete_account = (LinearLayout) findViewById(R.id.linear_delete_account);

        linear_password.setOnClickListener(new ClickProxy(1000, this, null));
        linear_privilege.setOnClickListener(new ClickProxy(1000, this, null));
        linear_logout.setOnClickListener(new ClickProxy(1000, this, null));
        linear_about.setOnClickListener(new ClickProxy(1000, this, null));
        linear_app_cache.setOnClickListener(new ClickProxy(1000, this, null));
        linear_account_manager.setOnClickListener(new ClickProxy(1000, this, null));
        linear_font_size.setOnClickListener(new ClickProxy(1000, this, null));
        switch_save_request_log.setOnClickListener(new ClickProxy(1000, this, null));
        linear_up_request_log.setOnClickListener(new ClickProxy(1000, this, null));
        linear_delete_account.setOnClickListener(new ClickProxy(1000, this, null));

        // The no-password hint view is shown only when the user has no password set.
        if (user.isHasPasswordFlag()) {
            view_no_pwd_setting.setVisibility(View.GONE);
        } else {
            view_no_pwd_setting.setVisibility(View.VISIBLE);
        }

        // The log section is shown only when the config file's log_opt entry is exactly "1"; the
        // saved switch state is then restored from shared preferences.
        if ("1".equals(PropertiesUtil.readData(this, "log_opt", BaseApplication.config_file_path))) {
            linear_log.setVisibility(View.VISIBLE);
            //获取SharedPreferences对象
            boolean openRequestSaveLog = ShareInfo.newInstance(this).getBoolean("openRequestSaveLog");
            switch_save_request_log.setSwitchStatus(openRequestSaveLog);
        } else {
            linear_log.setVisibility(View.GONE);
            // When log options are hidden, the preference is forced to false, so request logging
            // cannot stay on from an earlier session with the switch out of reach.
            ShareInfo.newInstance(this).put("openRequestSaveLog", false);

        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_icon) {
            finish();

        } else if (id == R.id.linear_logout) {
            // Logout and account deletion both need confirmation in a HintDialog; the action runs
            // only from the dialog's callback.
            new HintDialog(this, "确定退出登录吗?", true).tipShow(new BaseDialog.TipCallBack() {
                @Override
                public void tipCallBack(Object object) {
                    mylogout();
                }
            });

        } else if (id == R.id.linear_delete_account) {
            new HintDialog(this, "确定注销账号吗?", true).tipShow(new BaseDialog.TipCallBack() {
                @Override
                public void tipCallBack(Object object) {
                    StartActivityTools.startActivity(SettingActiviy.this, "DeleteUserActivity");
                }
            });

        } else if (id == R.id.linear_about) {
            StartActivityTools.startActivity(this, "AboutAppInfoActivity");

        } else if (id == R.id.linear_app_cache) {
            StartActivityTools.startActivity(this, "CacheManagementActivity");

        } else if (id == R.id.linear_password) {
            // A verification code is sent to the user's mobile before the phone-check screen
            // opens; with a blank mobile number the tap does nothing.
            if (!StringUtils.isBlank(user.getUserMobile())) {
                Map<String, String> header = UnificationUserManagementApp.getAppImp().getHeader();
                Map map2 = new LinkedMap();
                map2.put("mobile", user.getUserMobile());
                RegisterRequestApi.sendValidateCodeLoginByMobile(header, map2, new RequestListener<BaseResponse<Boolean, String>>() {
                    @Override
                    public void requestCallBack(BaseResponse<Boolean, String> developerEntityBaseResponse) {
                        if (developerEntityBaseResponse != null) {
                            // The check screen opens only when the response is valid and its
                            // Boolean data is true; a valid response with false data is reported
                            // as a send failure.
                            if (developerEntityBaseResponse.isVaild()) {
                                if (developerEntityBaseResponse.getData()) {
                                    ToastUtil.showToast(SettingActiviy.this, "发送成功");
                                    StartActivityTools.startActivity(SettingActiviy.this, "CheckMobileActivity");
                                } else {
                                    ToastUtil.showToast(SettingActiviy.this, "发送失败");
                                }

                            } else if (developerEntityBaseResponse.getStatus() == 1001) {
                                // For statuses 1001 and 1002 the server's own message is shown,
                                // while any other invalid status and a null response both fall
                                // back to the generic failure toast.
                                ToastUtil.showToast(SettingActiviy.this, developerEntityBaseResponse.getMessage());

                            } else if (developerEntityBaseResponse.getStatus() == 1002) {
                                ToastUtil.showToast(SettingActiviy.this, developerEntityBaseResponse.getMessage());
                            } else {
                                ToastUtil.showToast(SettingActiviy.this, "发送失败");
                            }
                        } else {
                            ToastUtil.showToast(SettingActiviy.this, "发送失败");
                        }
                    }
                });
            }

        } else if (id == R.id.linear_privilege) { //权限设置
            // Privilege settings need an enterprise, so personal-center users, or a missing user,
            // get a prompt to join a company first.
            if (user != null && !user.isPersonalCenter()) {
                // The enterprise id is stored under the target activity's name in ExtraDataUtil,
                // for UserPrivilegeActivity to read after it starts.
                ExtraDataUtil.getInstance().put("UserPrivilegeActivity", "enterpriseId", user.getEnterpriseId());
                StartActivityTools.startActivity(SettingActiviy.this, "UserPrivilegeActivity");
            } else {
                ToastUtil.showToast(SettingActiviy.this, "请先加入单位再来设置");
            }

        } else if (id == R.id.linear_account_manager) {
            StartActivityTools.startActivity(this, "AccountManagerActivity");

        } else if (id == R.id.linear_font_size) {
            StartActivityTools.startActivity(this, "ChangeFontSizeActivity");
        } else if (id == R.id.switch_save_request_log) {
            // The switch state is flipped first and then read back, so the saved preference always
            // matches what the switch now shows.
            switch_save_request_log.setSwitchStatus(!switch_save_request_log.isSwitchOpen());
            ShareInfo.newInstance(this).put("openRequestSaveLog", switch_save_request_log.isSwitchOpen());

        } else if (id == R.id.linear_up_request_log) {
            uploadRequestLog();

        }

    }

    private void uploadRequestLog() {
        Map<String, String> header = UnificationUserManagementApp.getAppImp().getHeader();
        // The uploaded file is the app database named after the package plus ".db"; if it does not
        // exist, an empty path is passed to the upload task.
        File databasePath = getDatabasePath(getPackageName() + ".db");
        String filePath = "";
        if (databasePath != null && databasePath.exists()) {
            filePath = databasePath.getPath();
        }

        // The target URL is the user's business gateway plus the upload path constant, with the
        // file sent under the form field "file"; both callbacks are empty, so the user gets no
        // feedback on the outcome.
        UpLoadFileCommonTask<String> upLoadFileCommonTask = new UpLoadFileCommonTask<String>(this, user.getBusinessGatewayUrl() + RegisterHttpConfig.REGISTER_UPLOAD_REQUEST_LOG, header,
                null, null, "file", filePath, false) {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError() {

            }

        };

        upLoadFileCommonTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private void mylogout() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // A loading dialog that cannot be cancelled covers the screen while the connection
                // is dropped.
                UIHelper.showDialogForLoading(SettingActiviy.this, "...", false);
            }

            @Override
            protected Void doInBackground(Void... params) {
                //断开连接
                XmppTool.getInstance().disconnectAccount();
                // Only the XMPP disconnect runs off the main thread; all other logout steps run in
                // onPostExecute.
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                UIHelper.hideDialogForLoading();
                //退出成功，发送关闭所有页面的消息
                EventBus.getDefault().post(new EventBusObject("finish_activity_logout"));
                // The registration-id and push cleanup run before clearLoginUserInfo, so the
                // account id, gateway URL and push type are read before login data is cleared. The
                // finish event also reaches this activity through onEventMainThread.
                clearJpushRegId();
                clearPushInfo();
                UnificationUserManagementApp.getAppImp().clearLoginUserInfo();
                finish();
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void clearPushInfo() {
        String deviceBrand = SystemUtil.getDeviceBrand();

        // Nothing is stopped when no IM account was loaded in onCreate.
        if (accountEntity != null) {
            // Push type "1" selects the vendor channel for the device brand, compared in lower
            // case. Type "2" only writes a log line, and type "3" and any other value do nothing.
            if ("1".equals(accountEntity.getPushType())) { //原生
                LogUtils.paintE(true, "原生推送服务停止", this);
                if (!StringUtils.isBlank(deviceBrand)) {
                    if ("huawei".equals(deviceBrand.toLowerCase())) {
                        LogUtils.paintE(true, "华为推送服务停止", this);
                        // Each vendor helper is found by class and method name through
                        // ReflectionUtil; if the lookup returns null, that vendor step is skipped.
                        Method mMethod = ReflectionUtil.getReflectionMethod("com.cytalin.huaweipushmodule.HuaweiConnectUtil", "deletHuaweiToken", null);
                        if (mMethod != null) {
                            try {
                                // These are static calls, so invoke gets a null receiver. Two of
                                // the four helpers take no arguments; the other two take this
                                // activity as their Context.
                                mMethod.invoke(null);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ("oppo".equals(deviceBrand.toLowerCase())) {
                        Method mMethod = ReflectionUtil.getReflectionMethod("com.cytalin.oppomodule.OppoPushUtil", "unRegister", null);

                        if (mMethod != null) {
                            try {
                                mMethod.invoke(null);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ("xiaomi".equals(deviceBrand.toLowerCase())) {
                        Method mMethod = ReflectionUtil.getReflectionMethod("com.cytalin.xiaomimodule.receiver.utils.XiaomiPushUtil", "unregisterPush", Context.class);

                        if (mMethod != null) {
                            try {
                                mMethod.invoke(null, this);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ("vivo".equals(deviceBrand.toLowerCase())) {
                        Method mMethod = ReflectionUtil.getReflectionMethod("com.cytalin.vivomodule.VivoPushUtil", "turnOffVivoPush", Context.class);

                        if (mMethod != null) {
                            try {
                                mMethod.invoke(null, this);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else if ("2".equals(accountEntity.getPushType())) { //极光
                // For push type "2" no unregister call is made here; only the log line is written.
                LogUtils.paintE(true, "极光推送服务停止", this);
            } else if ("3".equals(accountEntity.getPushType())) {
            }
        }
    }

    /**
     * 清除registrationId
     */
    private void clearJpushRegId() {
        Map<String, String> header = UnificationUserManagementApp.getAppImp().getHeader();
        Map<String, String> parma = new LinkedMap();
        // The request is skipped when there is no user or the account id is blank.
        if (user == null) {
            return;
        }
        String accountId = this.user.getAccountId();
        if (StringUtils.isBlank(accountId)) {
            return;
        }
        parma.put("accountId", accountId);
        // The server URL is given through ConfigServer as the user's message-center gateway, and
        // it is read from user each time getServerUrl is called. The response is ignored.
        ImContactRequestApi.clearDeviceRegistry(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return user.getMessageCenterGatewayUrl();
            }
        }, header, parma, new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse response) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register in onCreate, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventBusObject object) {
        // Any screen that posts "finish_activity_logout", including this one's own logout, closes
        // this page; other event types are ignored.
        if ("finish_activity_logout".equals(object.getType())) {
            finish();
        }
    }
}
