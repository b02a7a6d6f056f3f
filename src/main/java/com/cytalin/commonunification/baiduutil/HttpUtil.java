/*
 * Posts a form body to a URL with the access token appended as a query parameter and returns the
 * response body decoded as UTF-8. Any failure reaches the caller as an exception.
 */
package com.cytalin.commonunification.baiduutil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * OCR 接口请求：access_token 拼在地址上，参数以表单形式 POST
 */
public class HttpUtil {

    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        // requestUrl must not already carry a query string, and the token is appended without URL
        // encoding.
        URL url = new URL(requestUrl + "?access_token=" + accessToken);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            // params must already be form-encoded; it is sent as UTF-8 bytes.
            out.write(params.getBytes("UTF-8"));
            out.flush();
            out.close();
            // HttpURLConnection throws here for error status codes, so a 4xx or 5xx reply ends as
            // an exception rather than a body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            in.close();
            return result.toString("UTF-8");
        } finally {
            // Releases the connection whether the call returned or threw.
            connection.disconnect();
        }
    }
}
