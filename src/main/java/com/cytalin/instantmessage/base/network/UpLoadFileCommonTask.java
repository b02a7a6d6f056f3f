/*
 * Uploads one file as a multipart form. doInBackground builds and sends the body, then returns the
 * answer text, or null on any failure. onPostExecute maps that value to onSuccess or onError.
 * Started through executeOnExecutor of the project's AsyncTask, so a task object uploads at most
 * once.
 */
package com.cytalin.instantmessage.base.network;

import android.content.Context;

import com.cytalin.instantmessage.base.task.AsyncTask;
import com.cytalin.instantmessage.base.utils.BitmapUtil;
import com.cytalin.instantmessage.base.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads one file as multipart/form-data (field fileFieldName) with the given headers and form
 * fields. An image is first compressed when compress is set. The answer's body goes to
 * onSuccess; a failure or a non-2xx answer calls onError. Both run on the main thread.
 */
public abstract class UpLoadFileCommonTask<T> extends AsyncTask<Void, Void, String> {

    /**
     * Multipart bodies separate lines with CRLF, so a plain newline would break the part framing.
     */
    private static final String LINE_END = "\r\n";

    private final Context context;
    private final String url;
    private final Map<String, String> header;
    private final Map<String, String> params;
    private final String fileName;
    private final String fileFieldName;
    private final String filePath;
    private final boolean compress;

    /**
     * @param params   extra form fields, may be null
     * @param fileName file name sent for the part, null for the file's own name
     */
    public UpLoadFileCommonTask(Context context, String url, Map<String, String> header, Map<String, String> params,
                                String fileName, String fileFieldName, String filePath, boolean compress) {
        this.context = context;
        this.url = url;
        this.header = header;
        this.params = params;
        this.fileName = fileName;
        this.fileFieldName = fileFieldName;
        this.filePath = filePath;
        this.compress = compress;
    }

    public abstract void onSuccess(String result);

    public abstract void onError();

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            // With compress set, the upload sends a scaled JPEG copy from the cache folder. A file
            // that does not decode as an image makes BitmapUtil throw IOException, which ends in
            // onError.
            String path = compress ? BitmapUtil.revitionImageSize(context, filePath, 99) : filePath;
            File file = new File(path);
            // A random UUID as boundary makes it unlikely to occur inside the file bytes or the
            // field values.
            String boundary = UUID.randomUUID().toString();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            if (header != null) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    // Header entries whose value is null are skipped rather than sent.
                    if (entry.getValue() != null) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            // Opening the output stream connects, so every request property has to be set above
            // this line.
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each field becomes its own part. For example, {"uid":"7"} with boundary B
                    // writes "--B", a Content-Disposition line naming uid, a blank line, then "7",
                    // each line ended by CRLF. A null value is written as the text null.
                    out.write(("--" + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END
                            + entry.getValue() + LINE_END).getBytes("UTF-8"));
                }
            }
            // A null fileName sends the name of the file actually read. When compressed, that name
            // has the form compress_<millis>_<original name>.
            String partName = fileName != null ? fileName : file.getName();
            out.write(("--" + boundary + LINE_END
                    + "Content-Disposition: form-data; name=\"" + fileFieldName + "\"; filename=\"" + partName + "\"" + LINE_END
                    + "Content-Type: application/octet-stream" + LINE_END + LINE_END).getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            try {
                // The file is copied in 8 KB chunks, so it is never held whole in memory. A
                // missing file throws IOException and leads to onError.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            // The CRLF ends the file data, and "--B--" with two trailing dashes is the closing
            // delimiter that ends the body.
            out.write((LINE_END + "--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
            out.flush();
            out.close();

            // Reading the code completes the request. For example, 200 or 201 counts as success,
            // and 404 or 500 returns null.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                LogUtils.paintE(LogUtils.DEBUG, "upload " + url + " answered " + code, this);
                return null;
            }
            InputStream body = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = body.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
            } finally {
                body.close();
            }
            // An empty 2xx body yields "", not null, so it still reaches onSuccess.
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.paintE(LogUtils.DEBUG, "upload " + url + " failed: " + e, this);
            return null;
        } finally {
            if (connection != null) {
                // Runs on success, on error answers and on exceptions alike.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // null is the only failure signal, so onError receives no status code or exception.
        if (result != null) {
            onSuccess(result);
        } else {
            onError();
        }
    }
}
