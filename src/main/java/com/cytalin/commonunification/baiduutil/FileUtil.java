/*
 * Reads a whole file into a byte array in 4096-byte chunks.
 */
package com.cytalin.commonunification.baiduutil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取文件内容
 */
public class FileUtil {

    public static byte[] readFileByBytes(String filePath) throws IOException {
        // Opened before the try, so a missing file throws FileNotFoundException with nothing to
        // close.
        InputStream in = new FileInputStream(filePath);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            // Runs after success and after a read failure alike, so the stream is closed either
            // way.
            in.close();
        }
    }
}
