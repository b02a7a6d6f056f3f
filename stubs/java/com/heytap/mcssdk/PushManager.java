// Stands in for com.heytap.mcssdk.PushManager (OPPO/HeyTap push 2.x, not served as a jar): push is supported on an
// OPPO device; register hands out a registration id for the app key and this device and reports it through the
// callback on the main thread, as the push service does later; unRegister drops it.
package com.heytap.mcssdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.heytap.mcssdk.callback.PushAdapter;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private PushAdapter callback;
    private String registerId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return "oppo".equalsIgnoreCase(Build.BRAND);
    }

    public void register(Context context, String appKey, String appSecret, PushAdapter callback) {
        this.callback = callback;
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String id = "OPPO_CN_" + UUID.nameUUIDFromBytes((appKey + "/" + device).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        main.post(new Runnable() {
            @Override
            public void run() {
                registerId = id;
                PushManager.this.callback.onRegister(0, id);
            }
        });
    }

    public void unRegister() {
        registerId = null;
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onUnRegister(0);
                }
            });
        }
    }

    public String getRegisterID() {
        return registerId;
    }
}
