/*
 * Base64-encodes bytes as a single line with NO_WRAP, so no newlines enter the OCR image
 * parameter.
 */
package com.cytalin.commonunification.baiduutil;

import android.util.Base64;

/**
 * Base64 编码（OCR 图片参数）
 */
public class Base64Util {

    public static String encode(byte[] from) {
        return Base64.encodeToString(from, Base64.NO_WRAP);
    }
}
