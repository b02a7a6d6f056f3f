/*
 * Turns an image Uri into a local File. File Uris map straight to their path, Uris from this app's
 * own FileProvider are rebuilt from their path, and other content Uris are resolved through the
 * MediaStore DATA column. Every case that cannot be resolved returns null rather than throwing.
 */
package com.cytalin.commonunification.crop;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 图片 Uri 与本地文件转换
 */
public class CropUtil {

    /**
     * 由 file:// 或 content:// Uri 得到本地文件，无法解析时返回 null
     */
    public static File getFromMediaUri(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // FileProvider 生成的 Uri 取不到 DATA 列，按 <包名>.provider 的路径规则还原
            if ((context.getPackageName() + ".provider").equals(uri.getAuthority())) {
                return fromProviderUri(context, uri);
            }
            // Content Uri from another provider: ask the resolver for the DATA column of the first
            // row.
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // A provider without the column gives -1, which falls through to null.
                    if (index != -1) {
                        String path = cursor.getString(index);
                        if (path != null) {
                            return new File(path);
                        }
                    }
                }
            } catch (Exception e) {
                // Query errors become null; the finally block still closes the cursor.
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Reached for other schemes such as http, and for content Uris with no usable path.
        return null;
    }

    /**
     * provider_paths.xml 中 root 对应文件系统根目录：/root/<绝对路径>
     */
    private static File fromProviderUri(Context context, Uri uri) {
        // Example: "/root/storage/emulated/0/a.jpg" drops the five-character "/root" and yields
        // "/storage/emulated/0/a.jpg". Requiring the trailing slash keeps the result absolute.
        String path = uri.getPath();
        if (path == null || !path.startsWith("/root/")) {
            return null;
        }
        return new File(path.substring("/root".length()));
    }
}
