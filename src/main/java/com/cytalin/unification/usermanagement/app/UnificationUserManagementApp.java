/*
 * Keeps this module instance in a static field at onCreate and builds avatar image options that
 * other code reads statically. It also clears saved login values and supplies request headers.
 */
package com.cytalin.unification.usermanagement.app;

import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.unification.usermanagement.R;
import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.app.BaseIApplicationImp;
import com.cytalin.unificationroot.app.IApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Map;


/**
 * 用户管理模块 Application
 */
public class UnificationUserManagementApp extends BaseIApplicationImp {
    private static UnificationUserManagementApp appImp;
    public static DisplayImageOptions userLogoDisplayImgOption;

    @Override
    public void onCreate(IApplication application, BaseApplication baseApplication) {
        super.onCreate(application, baseApplication);
        // getAppImp returns null until onCreate has run.
        appImp = this;
        // Both a failed load and an empty URI fall back to the default avatar drawable.
        userLogoDisplayImgOption = getBuilder().showImageOnFail(R.drawable.user_default_avator)
                .showImageForEmptyUri(R.drawable.user_default_avator).build();
    }

    public static UnificationUserManagementApp getAppImp() {
        return appImp;
    }

    /**
     * 退出登录：清除保存的登录信息，下次启动进入登录界面
     */
    public void clearLoginUserInfo() {
        ShareInfo shareInfo = ShareInfo.newInstance(getApplication());
        shareInfo.put("islogin", false);
        shareInfo.put("userId", "");
        shareInfo.put("token", "");
        shareInfo.putObj("loginInfo", null);
    }

    @Override
    public Map<String, String> getHeader() {
        return getHeader("1");
    }

    //请求token，参数不参与计算
    public Map<String, String> getHeader(String type) {
        // Both getHeader overloads end here, so getHeader() and getHeader(any type) return the
        // same headers.
        return identityHeader();
    }
}
