// Stands in for com.liulishuo.filedownloader.BaseDownloadTask (FileDownloader 1.7.7, AAR only): one download, run
// on its own thread with HttpURLConnection into path + ".temp", renamed to path when done; callbacks on the main
// looper. As in the library, an existing file at path counts as already downloaded.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one download on a new thread, posting pending, progress after each read of up to 8 KB, then
 * completed, paused or error to the listener on the main looper. Unlike FileDownloader, a pause
 * deletes the partial .temp file, so a restart begins from zero, and warn is never called.
 */
public class BaseDownloadTask {

    private final String url;
    private String path;
    private FileDownloadListener listener;
    private volatile boolean paused;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    BaseDownloadTask(String url) {
        this.url = url;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public String getPath() {
        return path;
    }

    public int start() {
        final int id = (url + "|" + path).hashCode();
        FileDownloader.getImpl().running.put(id, this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                } finally {
                    FileDownloader.getImpl().running.remove(id);
                }
            }
        }, "FileDownloader-" + id).start();
        return id;
    }

    void pause() {
        paused = true;
    }

    private void download() {
        File target = new File(path);
        if (target.exists()) {
            post(2, 0, 0, null);
            return;
        }
        post(0, 0, 0, null);
        File temp = new File(path + ".temp");
        HttpURLConnection conn = null;
        int soFar = 0;
        int total = 0;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            total = conn.getContentLength();
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            byte[] buf = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (paused) {
                        break;
                    }
                    out.write(buf, 0, n);
                    soFar += n;
                    post(1, soFar, total, null);
                }
            }
            if (paused) {
                temp.delete();
                post(3, soFar, total, null);
                return;
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            post(2, soFar, total, null);
        } catch (IOException e) {
            temp.delete();
            post(4, soFar, total, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // what: 0 pending, 1 progress, 2 completed, 3 paused, 4 error
    private void post(final int what, final int soFar, final int total, final Throwable e) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (what) {
                    case 0:
                        listener.pending(BaseDownloadTask.this, soFar, total);
                        break;
                    case 1:
                        listener.progress(BaseDownloadTask.this, soFar, total);
                        break;
                    case 2:
                        listener.completed(BaseDownloadTask.this);
                        break;
                    case 3:
                        listener.paused(BaseDownloadTask.this, soFar, total);
                        break;
                    default:
                        listener.error(BaseDownloadTask.this, e);
                        break;
                }
            }
        });
    }
}
