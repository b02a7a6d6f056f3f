/*
 * Receives the outcome of decoding a code from a picked image; DecodeImageThread calls it on the
 * main thread.
 */
package com.cytalin.commonunification.zbar.decode;

import com.google.zxing.Result;

/**
 * 相册图片识别结果回调（主线程）
 */
public interface DecodeImageCallback {

    void decodeSucceed(Result result);

    void decodeFail(int type, String reason);
}
