/*
 * Sets up the app module on startup: it records itself as the static instance and builds two image
 * display options. Both options fall back to a default drawable when loading fails or the URI is
 * empty. Request headers come from identityHeader.
 */
package com.cytalin.unificationappmodule.app;

import com.cytalin.unificationappmodule.R;
import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.app.BaseIApplicationImp;
import com.cytalin.unificationroot.app.IApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Map;


/**
 * 应用模块 Application
 */
public class UnificationAppModuleApplication extends BaseIApplicationImp {
    private static UnificationAppModuleApplication appImp;
    //应用图标 / 首页业务组件图标
    public static DisplayImageOptions appLogoDisplayImgOption, appHomeDisplayImgOption;

    @Override
    public void onCreate(IApplication application, BaseApplication baseApplication) {
        super.onCreate(application, baseApplication);
        // appImp is set only here, so getAppImp returns null until onCreate has run.
        appImp = this;
        appLogoDisplayImgOption = getBuilder().showImageOnFail(R.drawable.app_icon_default)
                .showImageForEmptyUri(R.drawable.app_icon_default).build();
        // The home option uses a different fallback drawable from the logo option but the same
        // builder chain.
        appHomeDisplayImgOption = getBuilder().showImageOnFail(R.drawable.unification_resource_module_signin_local_gallry)
                .showImageForEmptyUri(R.drawable.unification_resource_module_signin_local_gallry).build();
    }

    public static UnificationAppModuleApplication getAppImp() {
        return appImp;
    }

    @Override
    public Map<String, String> getHeader() {
        // The "1" has no effect, because getHeader(String) ignores its argument.
        return getHeader("1");
    }

    //请求token，参数不参与计算
    public Map<String, String> getHeader(String type) {
        return identityHeader();
    }
}
