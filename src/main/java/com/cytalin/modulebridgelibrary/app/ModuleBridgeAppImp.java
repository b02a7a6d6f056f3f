/*
 * Keeps a static reference to the running instance and supplies request headers from the inherited
 * identityHeader.
 */
package com.cytalin.modulebridgelibrary.app;

import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.app.BaseIApplicationImp;
import com.cytalin.unificationroot.app.IApplication;

import java.util.Map;


/**
 * 模块桥接 Application
 */
public class ModuleBridgeAppImp extends BaseIApplicationImp {
    private static ModuleBridgeAppImp appImp;

    @Override
    public void onCreate(IApplication application, BaseApplication baseApplication) {
        super.onCreate(application, baseApplication);
        // This is set after super.onCreate, so code running inside the base onCreate still sees
        // the previous value.
        appImp = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static ModuleBridgeAppImp getAppImp() {
        return appImp;
    }

    @Override
    public Map<String, String> getHeader() {
        return getHeader("1");
    }

    //请求token，参数不参与计算
    public Map<String, String> getHeader(String type) {
        return identityHeader();
    }
}
