/*
 * Small file helpers: content Uris through FileProvider, an external-storage mount check, and a
 * timestamped JPEG path under DCIM/Camera for camera output.
 */
package com.cytalin.commonunification.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 本地文件访问
 */
public class LDFileAccessor {

    /**
     * 通过 FileProvider（<包名>.provider）生成可跨应用访问的 content Uri
     */
    public static Uri getUriForFile(Context context, String path) {
        // The authority is the package name plus .provider, so a FileProvider with that authority
        // must be declared. path must also fall within its configured paths, or the call throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }

    /**
     * SD 卡是否可用
     */
    public static boolean isExistExternalStore() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 拍照输出文件：相册目录下以当前时间命名，目录不能创建时返回 null
     */
    public static File getCurrentTimeFilePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // An existing directory is used as it is; a missing one that mkdirs cannot create yields
        // null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Names have second precision, so two calls within the same second produce the same file
        // name.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        return new File(dir, name);
    }
}
