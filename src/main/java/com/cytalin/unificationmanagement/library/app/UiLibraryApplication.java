package com.cytalin.unificationmanagement.library.app;

import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.app.BaseIApplicationImp;
import com.cytalin.unificationroot.app.IApplication;

/**
 * Module hook of the UI library; its views reach the shared helpers through getAppImp().
 */
public class UiLibraryApplication extends BaseIApplicationImp {
    private static UiLibraryApplication appImp;

    @Override
    public void onCreate(IApplication application, BaseApplication baseApplication) {
        super.onCreate(application, baseApplication);
        appImp = this;
    }

    public static UiLibraryApplication getAppImp() {
        return appImp;
    }
}
