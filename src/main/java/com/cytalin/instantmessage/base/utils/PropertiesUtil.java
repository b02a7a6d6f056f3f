package com.cytalin.instantmessage.base.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Reads the app's properties file from assets.
 */
public class PropertiesUtil {

    /** The value of key in the assets file filePath, or null when the key or file is missing. */
    public static String readData(Context context, String key, String filePath) {
        if (filePath == null) {
            return null;
        }
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open(filePath);
            try {
                properties.load(new InputStreamReader(in, "UTF-8"));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            LogUtils.paintE(true, "cannot read " + filePath + ": " + e, PropertiesUtil.class);
            return null;
        }
        return properties.getProperty(key);
    }
}
