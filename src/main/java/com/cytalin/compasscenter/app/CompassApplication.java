/*
 * Application part of the task-centre module: onCreate stores the instance for the static
 * getAppImp, which is null until then, and both header getters return identityHeader().
 */
package com.cytalin.compasscenter.app;

import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.app.BaseIApplicationImp;
import com.cytalin.unificationroot.app.IApplication;

import java.util.Map;


/**
 * 任务中心模块 Application
 */
public class CompassApplication extends BaseIApplicationImp {
    private static CompassApplication appImp;

    @Override
    public void onCreate(IApplication application, BaseApplication baseApplication) {
        super.onCreate(application, baseApplication);
        appImp = this;
    }

    public static CompassApplication getAppImp() {
        return appImp;
    }

    /**
     * 分页参数：把页码写入请求参数
     */
    public void getPageNum(Map<String, String> param, int pageNum) {
        // Overwrites any existing pageNum; for example, 3 is stored as "3".
        param.put("pageNum", String.valueOf(pageNum));
    }

    @Override
    public Map<String, String> getHeader() {
        // Delegates with type "1", which the overload does not use.
        return getHeader("1");
    }

    //请求token，参数不参与计算
    public Map<String, String> getHeader(String type) {
        return identityHeader();
    }
}
