/*
 * Account-and-password login view that also handles WeChat binding and login results obtained
 * elsewhere. Each login path that reaches the server ends in loginResult or saveLogin. These store
 * the session in ShareInfo, write the user and identity records, and then chain two requests: the
 * user's unit list is saved first, then the instant messaging account. Each step runs in the
 * previous request's callback, so the order is fixed, and HomeActivity opens even if the unit or
 * account request fails.
 */
package com.cytalin.unificationmain.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.unificationapilibrary.app.ApiApplication;
import com.cytalin.unificationapilibrary.im.contact.ImContactRequestApi;
import com.cytalin.unificationapilibrary.im.contact.response.ImAccountResponse;
import com.cytalin.unificationapilibrary.login.db.dbservice.DbCompanyService;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.login.response.CompanyResponse;
import com.cytalin.unificationapilibrary.login.response.LoginXjzxResponse;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbIdentityService;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserImAccountService;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationapilibrary.im.contact.entity.ImAccountEntity;
import com.cytalin.unificationapilibrary.user.livedata.UserViewModel;
import com.cytalin.unificationmain.R;
import com.cytalin.unificationmain.app.UnificationManagementAppImp;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationmanagement.library.customview.UIHelper;

import java.sql.SQLException;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

/**
 * 账号密码登录
 */
public class LoginViewByPassword extends LinearLayout {
    private EditText edit_login_account;
    private EditText edit_login_password;
    private TextView tv_login;
    private TextView tv_login_change;
    /**
     * Optional; a tap on the switch link does nothing until setChangeViewListener is called.
     */
    private ChangeViewListener changeViewListener;

    public interface ChangeViewListener {
        void onChangeView();
    }

    public LoginViewByPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is attached to this view before binding, since the fields below can only be
        // found after inflation.
        LayoutInflater.from(context).inflate(R.layout.login_view_by_pwd, this);
        ViewBindUtil.bindViews(this, this);
        tv_login.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed but the password is sent as typed, so leading or trailing
                // spaces in a password are kept.
                XTLogin(edit_login_account.getText().toString().trim(), edit_login_password.getText().toString());
            }
        }, null));
        tv_login_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeViewListener != null) {
                    changeViewListener.onChangeView();
                }
            }
        });
    }

    public void setChangeViewListener(ChangeViewListener changeViewListener) {
        this.changeViewListener = changeViewListener;
    }

    /**
     * Only fills in the fields; the user still has to tap login.
     */
    public void initAccountView(String mobile, String password) {
        edit_login_account.setText(mobile);
        edit_login_password.setText(password);
    }

    /**
     * 协同登录
     */
    public void XTLogin(String account, String password) {
        // Blank checks run before any dialog or request, so a whitespace-only account or password
        // stops here with a toast.
        if (StringUtils.isBlank(account)) {
            ToastUtil.showToast(getContext(), "请输入账号");
            return;
        }
        if (StringUtils.isBlank(password)) {
            ToastUtil.showToast(getContext(), "请输入密码");
            return;
        }
        Map<String, String> params = new LinkedMap();
        params.put("loginName", account);
        params.put("password", password);
        // appKey is read from the app on each call rather than stored in the view.
        params.put("appKey", UnificationManagementAppImp.getAppImp().getCurrentAppKey());
        // The loading dialog shown here is closed by loginResult, which both the success and
        // failure paths go through.
        UIHelper.showDialogForLoading(getContext(), "正在登录...", false);
        RegisterRequestApi.loginXieTong(new LinkedMap(), params, new RequestListener<LoginXjzxResponse>() {
            @Override
            public void requestCallBack(LoginXjzxResponse response) {
                loginResult(getContext(), response);
            }
        });
    }

    /**
     * 微信授权后绑定并登录
     */
    public void saveWXInfo(String integrateId, String openId) {
        Map<String, String> params = new LinkedMap();
        params.put("integrateId", integrateId);
        params.put("openId", openId);
        UIHelper.showDialogForLoading(getContext(), "正在登录...", false);
        // Unlike the password login, this request sends its parameters as a JSON body built from
        // the map.
        RegisterRequestApi.wxAuthorize(new LinkedMap(), new JSONObject(params), new RequestListener<LoginXjzxResponse>() {
            @Override
            public void requestCallBack(LoginXjzxResponse response) {
                loginResult(getContext(), response);
            }
        });
    }

    /**
     * Skips the network login and stores an already obtained result map, then continues to the
     * unit and account requests and the home screen.
     */
    public void saveLoginInfo(Map result) {
        saveLogin(getContext(), result);
    }

    /**
     * 登录接口返回：成功则保存登录信息，否则提示
     */
    static void loginResult(Context context, LoginXjzxResponse response) {
        // Closed first so the dialog never stays open, whatever the response.
        UIHelper.hideDialogForLoading();
        // A valid response whose data is not a Map is treated as a failure and only shown as a
        // toast.
        if (response != null && response.isVaild() && response.getData() instanceof Map) {
            saveLogin(context, (Map) response.getData());
        } else {
            // Falls back to 登录失败 when there is no response or its message is blank.
            ToastUtil.showToast(context, response != null && !StringUtils.isBlank(response.getMessage()) ? response.getMessage() : "登录失败");
        }
    }

    /**
     * 保存登录用户、身份和令牌（与首页校验令牌时保存的内容相同），然后进入首页
     */
    static void saveLogin(Context context, Map map) {
        ShareInfo shareInfo = ShareInfo.newInstance(context);
        // The raw map is kept whole under loginInfo, alongside the separate userId and token keys.
        shareInfo.putObj("loginInfo", map);
        shareInfo.put("islogin", true);
        shareInfo.put("userId", StringUtils.nullToString(map.get("userId")));
        shareInfo.put("token", StringUtils.nullToString(map.get("token")));

        DbUser user = new DbUser();
        user.setUserId(StringUtils.nullToString(map.get("userId")));
        user.setUserRealName(StringUtils.nullToString(map.get("realName")));
        user.setUserAvator(StringUtils.nullToString(map.get("userPhoto")));
        user.setPersonalToken(StringUtils.nullToString(map.get("personalToken")));
        user.setPersonalBusinessGatewayUrl(StringUtils.nullToString(map.get("personalBusinessGatewayUrl")));
        // The identity type is always set to 1 for this login, whatever the response holds.
        user.setUserIdentityType("1");
        user.setEnterpriseId(StringUtils.nullToString(map.get("enterpriseId")));
        // The same identityId fills the temporary, current and guest identity, so all three start
        // equal after login.
        user.setTmpIdentityId(StringUtils.nullToString(map.get("identityId")));
        user.setCurrentIdentityId(StringUtils.nullToString(map.get("identityId")));
        user.setGuestIdentityId(StringUtils.nullToString(map.get("identityId")));
        user.setPersonalIdentityId(StringUtils.nullToString(map.get("personalIdentityId")));
        user.setUserType(StringUtils.nullToString(map.get("userType")));
        user.setUserMobile(StringUtils.nullToString(map.get("mobile")));
        user.setAccountId(StringUtils.nullToString(map.get("imAccountId")));
        user.setFirstLoginFlag(StringUtils.nullToString(map.get("firstLoginFlag")));
        // Only the text true, ignoring case, gives true; a missing flag or values such as 1 or yes
        // give false.
        user.setHasPasswordFlag(Boolean.parseBoolean(StringUtils.nullToString(map.get("hasPasswordFlag"))));
        user.setCurrentPostPath(StringUtils.nullToString(map.get("currentPostPath")));
        DbUserService.getInstance(context.getApplicationContext(), DbUser.class).insertUser(user);

        DbIdentityEntity identityEntity = new DbIdentityEntity();
        // The identity record copies its ids from the user just built, so both rows point to the
        // same identity, user and unit.
        identityEntity.setIdentityId(user.getCurrentIdentityId());
        identityEntity.setUserId(user.getUserId());
        identityEntity.setPersonalCenter(Boolean.parseBoolean(StringUtils.nullToString(map.get("personalCenter"))));
        identityEntity.setEnterpriseId(user.getEnterpriseId());
        identityEntity.setPostName(StringUtils.nullToString(map.get("postName")));
        identityEntity.setOrganName(StringUtils.nullToString(map.get("organName")));
        String token = StringUtils.nullToString(map.get("token"));
        // One token fills the user, guest and temporary tokens, the same value stored in ShareInfo
        // above.
        identityEntity.setUserToken(token);
        identityEntity.setGuestToken(token);
        identityEntity.setUserTmpToken(token);
        identityEntity.setMessageCenterGatewayUrl(StringUtils.nullToString(map.get("messageCenterGatewayUrl")));
        identityEntity.setMessageGatewayUrl(StringUtils.nullToString(map.get("messageGatewayUrl")));
        identityEntity.setBusinessGatewayUrl(StringUtils.nullToString(map.get("businessGatewayUrl")));
        identityEntity.setPublicGatewayUrl(StringUtils.nullToString(map.get("publicGatewayUrl")));
        DbIdentityService.getInstance(context.getApplicationContext(), DbIdentityEntity.class).insert(identityEntity);
        // postValue may be called from any thread and delivers the user to observers on the main
        // thread.
        UserViewModel.getInstance().getUserLiveData().postValue(user);
        // Called last, after both records and the LiveData update, because the chain it starts
        // ends by opening the home screen.
        saveCompanyList(context, user.getUserId());
    }

    /**
     * 保存用户所在单位（首页、切换单位读取本地单位），然后进入首页
     */
    private static void saveCompanyList(final Context context, final String userId) {
        RegisterRequestApi.getUserEnterpriseList(UnificationManagementAppImp.getAppImp().getHeader(), new RequestListener<CompanyResponse>() {
            @Override
            public void requestCallBack(CompanyResponse response) {
                if (response != null && response.isVaild() && response.getData() != null) {
                    DbCompanyService companyService = DbCompanyService.getInstance(context.getApplicationContext(), CompanyEntity.class);
                    // Old rows for this user are deleted before inserting, so a repeat login
                    // replaces the list rather than adding to it.
                    companyService.deleteCompanyListByuserId(userId);
                    for (CompanyEntity company : response.getData()) {
                        // The key joins enterprise id and user id; for example, E1 and U9 give
                        // E1U9, so the same unit can be stored once for each user.
                        company.setKeyId(company.getEnterpriseId() + userId);
                        company.setUserId(userId);
                        companyService.insert(company);
                    }
                }
                // Called outside the success check, so a failed unit request still moves on to the
                // account step.
                saveImAccount(context, userId);
            }
        });
    }

    /**
     * 保存用户的即时通讯帐号（首页登录消息服务、注册推送时读取本地帐号），然后进入首页
     */
    private static void saveImAccount(final Context context, String userId) {
        Map<String, String> path = new LinkedMap();
        path.put("userId", userId);
        ImContactRequestApi.getContactImAccountByUser(new ConfigServer() {
            @Override
            public String getServerUrl() {
                // This lookup is sent to the registry server URL supplied by ApiApplication.
                return ApiApplication.getRegistryServerUrl();
            }
        }, UnificationManagementAppImp.getAppImp().getHeader(), path, new RequestListener<ImAccountResponse>() {
            @Override
            public void requestCallBack(ImAccountResponse response) {
                if (response != null && response.isVaild() && response.getData() != null) {
                    try {
                        DbUserImAccountService.getInstance(context.getApplicationContext(), ImAccountEntity.class)
                                .getDao().createOrUpdate(response.getData());
                    } catch (SQLException e) {
                        // A database error is only printed, and the flow still continues to the
                        // home screen.
                        e.printStackTrace();
                    }
                }
                // Reached on every response, including failures, so login always ends on the home
                // screen.
                StartActivityTools.startActivity(context, "HomeActivity");
                // Only an Activity context can be finished; from any other context the login
                // screen is left open.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
