/*
 * Sends session requests through AndroidRequest and passes every reply to the caller's
 * RequestListener. Each of the five create methods builds its URL as the ConfigServer's server URL
 * plus a path from ImHttpConfig. All five then hand off to one shared postJson, which posts the
 * JSON body with the caller's headers. getNewMsgCount instead sends a GET to an address the caller
 * has already built. In every case a network error reaches the listener as a null response, so
 * listeners must check for null before reading the result. ImHttpConfig.initImHttp must have run
 * first, or the path part of the URL becomes "null".
 */
package com.cytalin.unificationapilibrary.im.record;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.unificationapilibrary.im.record.config.ImHttpConfig;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationroot.network.AndroidRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 会话的api. Each create call posts the JSON body to the caller's message gateway and answers the
 * new session as a map (userSessionId, sessionId, sessionName, sessionType, messageGatewayUrl ...).
 */
public final class ImRecordRequestApi {

    /**
     * 创建单聊
     */
    public static void createSingleChat(ConfigServer configServer, Map<String, String> headers, JSONObject jsonObject,
                                        RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // For example, a server URL joined with IM_RECORD_CREATE_SINGLE_CHAT gives that URL
        // followed by /message/process/auth/session/createSingleChat. The server URL should
        // therefore not end in a slash.
        postJson(configServer.getServerUrl() + ImHttpConfig.IM_RECORD_CREATE_SINGLE_CHAT, headers, jsonObject, listener);
    }

    /**
     * 创建业务单聊
     */
    public static void createBusinessSingleChat(ConfigServer configServer, Map<String, String> headers, JSONObject jsonObject,
                                                RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        postJson(configServer.getServerUrl() + ImHttpConfig.IM_RECORD_CREATE_BUSINESS_SINGLE_CHAT, headers, jsonObject, listener);
    }

    /**
     * 创建卡片单聊
     */
    public static void createCardSingleChat(ConfigServer configServer, Map<String, String> headers, JSONObject jsonObject,
                                            RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        postJson(configServer.getServerUrl() + ImHttpConfig.IM_RECORD_CREATE_CARD_SINGLE_CHAT, headers, jsonObject, listener);
    }

    /**
     * 创建业务群聊
     */
    public static void createBusinessGroupSession(ConfigServer configServer, Map<String, String> headers, JSONObject jsonObject,
                                                  RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        postJson(configServer.getServerUrl() + ImHttpConfig.IM_RECORD_CREATE_BUSINESS_GROUP_SESSION, headers, jsonObject, listener);
    }

    /**
     * 创建卡片群聊
     */
    public static void createCardGroupSession(ConfigServer configServer, Map<String, String> headers, JSONObject jsonObject,
                                              RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        postJson(configServer.getServerUrl() + ImHttpConfig.IM_RECORD_CREATE_CARD_GROUP_SESSION, headers, jsonObject, listener);
    }

    /**
     * 获取未读消息数; url is the full address built by the caller.
     */
    public static void getNewMsgCount(String url, Map<String, String> headers,
                                      final RequestListener<BaseResponse<Double, String>> listener) {
        // The reply is parsed as a raw BaseResponse and passed on through an unchecked conversion.
        // If the payload's runtime type differs from Double, the error only appears where the
        // listener reads the payload.
        new AndroidRequest<BaseResponse>().loadDataByPathQueryGet(url, BaseResponse.class, null, headers, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }

                    @Override
                    public void onError() {
                        // A null here is the only failure signal the caller receives.
                        listener.requestCallBack(null);
                    }
                });
    }

    /**
     * The listener is a raw RequestListener, so one helper can serve all five create methods whose
     * listeners differ only in their generic type. A null listener would throw inside the network
     * callback, not at the call site.
     */
    private static void postJson(String url, Map<String, String> headers, JSONObject jsonObject,
                                 final RequestListener listener) {
        // The JSON object becomes the POST body, and the response is parsed as a raw BaseResponse.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(url, null, jsonObject, BaseResponse.class, headers,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }

                    @Override
                    public void onError() {
                        // Any failed post reaches the listener as null, just as a failed count
                        // query does in getNewMsgCount.
                        listener.requestCallBack(null);
                    }
                });
    }
}
