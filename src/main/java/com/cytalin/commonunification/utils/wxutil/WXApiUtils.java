/*
 * Lazily builds a WeChat IWXAPI for the whole app. The first getInstance call creates the
 * singleton, whose constructor asks the server for the WeChat config of the current app key. Once
 * a non-blank appId comes back, it creates and registers the API object. Until that asynchronous
 * reply arrives, and for good if the reply fails or has no appId, getWXapi returns null, so
 * callers must check for it.
 */
package com.cytalin.commonunification.utils.wxutil;

import android.content.Context;

import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 微信 SDK 对象：首次使用时按 appKey 向服务端取微信配置（appId）并注册，取到之前 getWXapi 为 null
 */
public class WXApiUtils {

    private static WXApiUtils instance;
    private IWXAPI wxapi;
    private Context mContext;

    private WXApiUtils(Context context) {
        // The application context is kept so the singleton does not hold an Activity; later
        // getInstance calls ignore their context argument.
        this.mContext = context.getApplicationContext();
        loadConfig();
    }

    public static synchronized WXApiUtils getInstance(Context context) {
        // Synchronized so that concurrent first calls create one instance and send one config
        // request.
        if (instance == null) {
            instance = new WXApiUtils(context);
        }
        return instance;
    }

    public IWXAPI getWXapi() {
        return wxapi;
    }

    private void loadConfig() {
        Map<String, String> params = new LinkedMap();
        params.put("appKey", CommonApplication.getAppImp().getCurrentAppKey());
        // The first map is sent empty; only the params map carries appKey.
        RegisterRequestApi.getWXConfig(new LinkedMap(), params, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> response) {
                // An invalid or empty reply leaves wxapi null, and loadConfig runs only from the
                // constructor, so nothing asks again.
                if (response != null && response.isVaild() && response.getData() != null) {
                    String appId = response.getData().get("appId");
                    if (!StringUtils.isBlank(appId)) {
                        wxapi = WXAPIFactory.createWXAPI(mContext, appId, true);
                        wxapi.registerApp(appId);
                    }
                }
            }
        });
    }
}
