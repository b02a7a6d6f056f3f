/*
 * Device info and status-bar helpers. The vendor methods set dark status-bar icons through
 * reflection on MIUI or Flyme window flags. The MIUI method always applies the native Android 6.0
 * flag afterwards, while the Flyme method falls back to it only when reflection fails.
 * checkLocOpen reports whether location is off.
 */
package com.cytalin.commonunification.utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 系统信息与状态栏工具
 */
public class SystemUtil {

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 定位服务是否关闭：GPS 与网络定位都关闭时返回 true
     */
    public static boolean checkLocOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            // Without a LocationManager, location is treated as off.
            return true;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True only when both GPS and network providers are disabled; either one enabled gives
        // false.
        return !(gps || network);
    }

    /**
     * 小米 MIUI 状态栏深色字体（新版 MIUI 改用原生方式，两者都设置）
     */
    public static void MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. With the mask set to darkModeFlag, dark sets
            // that bit and light clears it, and other extra flags are left untouched.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            // 非 MIUI 系统
        }
        // Runs whether or not the MIUI reflection succeeded.
        setAndroidNativeLightStatusBar(activity, dark);
    }

    /**
     * 魅族 Flyme 状态栏深色字体
     */
    public static void setFlymeLightStatusBar(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, read with a null receiver; meizuFlags is an instance
            // field of the window's attributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value = dark ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            // Writing the attributes back is what applies the changed flags to the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            // Any reflection failure, e.g. on a device without these fields, falls back to the
            // native flag.
            setAndroidNativeLightStatusBar(activity, dark);
        }
    }

    /**
     * 原生 6.0+ 状态栏深色字体
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int vis = decor.getSystemUiVisibility();
            if (dark) {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes status-bar icons dark, and the other
                // visibility bits are kept. Below Android 6.0 nothing changes.
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(vis);
        }
    }
}
