/*
 * Module application hook. onCreate publishes this instance through a static accessor and builds
 * shared image options that fall back to the default avatar. Both getHeader variants return
 * identityHeader() from the superclass.
 */
package com.cytalin.commonunification.app;

import com.cytalin.commonunification.R;
import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.app.BaseIApplicationImp;
import com.cytalin.unificationroot.app.IApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Map;


/**
 * 公共模块 Application
 */
public class CommonApplication extends BaseIApplicationImp {
    /**
     * Null until onCreate runs; getAppImp returns this field.
     */
    private static CommonApplication appImp;
    public static DisplayImageOptions userLogoDisplayImgOption;

    @Override
    public void onCreate(IApplication application, BaseApplication baseApplication) {
        super.onCreate(application, baseApplication);
        appImp = this;
        // The same avatar is shown both when loading fails and when the uri is empty.
        userLogoDisplayImgOption = getBuilder().showImageOnFail(R.drawable.user_default_avator)
                .showImageForEmptyUri(R.drawable.user_default_avator).build();
    }

    public static CommonApplication getAppImp() {
        return appImp;
    }

    @Override
    public Map<String, String> getHeader() {
        return getHeader("1");
    }

    //请求token，参数不参与计算
    public Map<String, String> getHeader(String type) {
        // The type argument is ignored, so every call gets the same headers.
        return identityHeader();
    }
}
