// Stands in for com.liulishuo.filedownloader.FileDownloader (FileDownloader 1.7.7, AAR only): creates download
// tasks and clears them; downloads run in-process over HttpURLConnection (no download service).
package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileDownloader {

    private static final FileDownloader INSTANCE = new FileDownloader();

    final Map<Integer, BaseDownloadTask> running = new ConcurrentHashMap<>();

    public static void setup(Context context) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        FileDownloadUtils.setDefaultSaveRootPath(root.getAbsolutePath());
    }

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(url);
    }

    /** Stops the task with this id and deletes its temporary and target files. */
    public boolean clear(int id, String targetFilePath) {
        BaseDownloadTask task = running.remove(id);
        if (task != null) {
            task.pause();
        }
        if (targetFilePath == null) {
            return false;
        }
        new File(targetFilePath + ".temp").delete();
        File target = new File(targetFilePath);
        if (target.exists()) {
            target.delete();
        }
        return true;
    }
}
