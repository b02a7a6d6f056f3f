// Stands in for com.tencent.mm.opensdk.modelmsg.SendMessageToWX (WeChat OpenSDK, AAR only): a share request.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {

    public static class Req extends BaseReq {

        public WXMediaMessage message;
        public int scene;

        public boolean checkArgs() {
            return message != null && message.checkArgs();
        }
    }
}
