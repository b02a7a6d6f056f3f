/*
 * Posts a JSON body to the pay-order endpoint on the server a ConfigServer points at. The parsed
 * BaseResponse, or null on failure, is handed to a RequestListener.
 */
package com.cytalin.unificationapilibrary.pay;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationroot.network.AndroidRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 支付的api
 */
public final class PayRequestApi {

    /**
     * 获取支付订单信息, posted to the business gateway; data is the pay order as a JSON string.
     */
    public static final String PAY_GET_ORDER_INFO = "/basic/auth/pay/getPayOrderInfo";

    public static void getPayOrderInfo(ConfigServer configServer, Map<String, String> headers, JSONObject jsonObject,
                                       final RequestListener<BaseResponse<String, String>> listener) {
        // The URL is the server root joined to PAY_GET_ORDER_INFO with no slash handling. Parsing
        // uses the raw BaseResponse class, so the listener's String, String type arguments are not
        // checked at run time.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + PAY_GET_ORDER_INFO, null,
                jsonObject, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }

                    @Override
                    public void onError() {
                        // A failed request reaches the listener as null, so callers must
                        // null-check before reading the response.
                        listener.requestCallBack(null);
                    }
                });
    }
}
