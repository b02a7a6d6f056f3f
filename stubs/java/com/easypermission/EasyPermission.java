// Stands in for com.easypermission.EasyPermission (EasyPermission, not served): asks Android. When all permissions
// are held the listener hears at once; otherwise Activity.requestPermissions is called and the listener gets each
// permission's state as Android then reports it (checked on the next main-looper turn, not after the user's answer).
package com.easypermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EasyPermission {

    private static final int REQUEST_CODE = 0x3e8;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission addPermissions(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) {
                this.permissions.add(p);
            }
        }
        return this;
    }

    public void request(final PermissionRequestListener listener) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            listener.onGrant(results());
            return;
        }
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGrant(results());
            }
        });
    }

    private Map<String, GrantResult> results() {
        Map<String, GrantResult> result = new LinkedHashMap<>();
        for (String p : permissions) {
            result.put(p, activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED
                    ? GrantResult.GRANT : GrantResult.DENIED);
        }
        return result;
    }
}
