// Stands in for com.baidu.mapapi.SDKInitializer (Baidu Map SDK, not served): nothing to load here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }
}
