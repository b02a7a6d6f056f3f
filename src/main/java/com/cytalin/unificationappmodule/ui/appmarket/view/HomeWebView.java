/*
 * Web view for the home template page that answers the page's bridge calls. A "userInfo" request
 * gets back a JSON object with the user id, the encoded token, the app key, the top inset in dp,
 * the login info and the business data. A load event under either of two handler names tells the
 * registered ViewLoadListener "load_finish".
 */
package com.cytalin.unificationappmodule.ui.appmarket.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.google.gson.Gson;
import com.cytalin.commonunification.utils.BridgeDataEntity;
import com.cytalin.commonunification.utils.RegisterHandler;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.unificationappmodule.app.UnificationAppModuleApplication;
import com.cytalin.unificationappmodule.ui.mycenter.view.MyCenterWebView;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 首页模板 H5：页面向原生取 userInfo（业务数据为首页模板数据），页面加载完成时通知宿主
 */
public class HomeWebView extends MyCenterWebView {
    /**
     * Optional; while none is set, load events are ignored.
     */
    private ViewLoadListener viewLoadListener;

    public interface ViewLoadListener {
        void loadFinish(Object o);
    }

    public HomeWebView(Context context) {
        super(context);
    }

    public HomeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewLoadListener(ViewLoadListener viewLoadListener) {
        this.viewLoadListener = viewLoadListener;
    }

    /**
     * 页面 userInfo 里的 businessData
     */
    protected Object getBusinessData() {
        // Reads the stored "businessData" object from ShareInfo; subclasses override this to send
        // other data under the same key.
        return ShareInfo.newInstance(getContext()).getObject("businessData");
    }

    @Override
    protected void setListener() {
        // Runs the parent's setup first, then installs the bridge listener for the handlers below.
        super.setListener();
        registerHandler.setRegisterListener(new RegisterHandler.RegisterListener() {
            @Override
            public void callBack(String handlerName, BridgeDataEntity bridgeData) {
                if ("userInfo".equals(handlerName)) {
                    // LinkedMap keeps insertion order, so the JSON keys come out in the order they
                    // are put here.
                    Map<String, Object> maps = new LinkedMap();
                    maps.put("disable", "");
                    maps.put("userId", user.getUserId());
                    // The token is URL-encoded before it is sent to the page.
                    maps.put("token", Uri.encode(UnificationAppModuleApplication.getAppImp().getHeader().get("Authorization")));
                    maps.put("appKey", UnificationAppModuleApplication.getAppImp().getCurrentAppKey());
                    // The status bar height is converted from pixels to dp and sent as a string.
                    maps.put("navTopPadding", DisplayUtil.px2dip(getContext(), DisplayUtil.getStatusHeight(getContext())) + "");
                    maps.put("navBottomPadding", "0");
                    maps.put("loginInfo", ShareInfo.newInstance(getContext()).getObject("loginInfo"));
                    maps.put("businessData", getBusinessData());
                    registerHandler.sendToJs("userInfo", new Gson().toJson(maps));
                } else if ("successLoadPageMethod".equals(handlerName) || "didFinishLoad".equals(handlerName)) {
                    if (viewLoadListener != null) {
                        viewLoadListener.loadFinish("load_finish");
                    }
                }
            }
        });
    }
}
