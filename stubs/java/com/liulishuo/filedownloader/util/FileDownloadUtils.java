// Stands in for com.liulishuo.filedownloader.util.FileDownloadUtils (FileDownloader 1.7.7, AAR only): save paths.
package com.liulishuo.filedownloader.util;

import java.io.File;

public class FileDownloadUtils {

    private static String defaultSaveRootPath;

    /** Set by FileDownloader.setup to the app's external cache folder (its cache folder when there is none). */
    public static void setDefaultSaveRootPath(String path) {
        defaultSaveRootPath = path;
    }

    public static String getDefaultSaveRootPath() {
        return defaultSaveRootPath;
    }

    public static String getTargetFilePath(String path, boolean pathAsDirectory, String filename) {
        if (path == null) {
            return null;
        }
        if (!pathAsDirectory) {
            return path;
        }
        if (filename == null) {
            return null;
        }
        return path + File.separator + filename;
    }
}
