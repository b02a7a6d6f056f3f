// Stands in for com.heytap.mcssdk.callback.PushAdapter (OPPO/HeyTap push 2.x, not served): push callbacks.
package com.heytap.mcssdk.callback;

public class PushAdapter {

    public void onRegister(int code, String regId) {
    }

    public void onUnRegister(int code) {
    }
}
