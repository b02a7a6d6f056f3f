// Stands in for com.heytap.mcssdk.PushManager (OPPO/HeyTap push 2.x, not served): no OPPO push service here, so
// push is reported unsupported and nothing registers.
package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.callback.PushAdapter;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushAdapter callback) {
    }

    public void unRegister() {
    }

    public String getRegisterID() {
        return null;
    }
}
