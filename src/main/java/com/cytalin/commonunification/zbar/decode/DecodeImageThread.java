/*
 * Runnable that reads an image file at reduced size and decodes a barcode from its pixels. It
 * posts success, or one of two failure types, to the callback through a main-looper Handler.
 */
package com.cytalin.commonunification.zbar.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 识别本地图片中的二维码，结果回到主线程
 */
public class DecodeImageThread implements Runnable {

    public static final int TYPE_IMAGE_LOAD_FAIL = 1;
    public static final int TYPE_NOT_FOUND = 2;
    private static final int MAX_SIZE = 1200;

    private String imagePath;
    private DecodeImageCallback callback;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public DecodeImageThread(String imagePath, DecodeImageCallback callback) {
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        // Doubles the sample size until both sides fit within 1200 px. For example, 4000×3000 is
        // too big at 1, still 2000 wide at 2, and fits as 1000×750 at 4.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // A null bitmap means the file could not be decoded, including when the path does not
        // exist.
        if (bitmap == null) {
            fail(TYPE_IMAGE_LOAD_FAIL, "图片读取失败");
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time per image, which suits a single still picture.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            final Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.decodeSucceed(result);
                }
            });
        } catch (NotFoundException e) {
            // MultiFormatReader.decode declares only NotFoundException, so this one catch covers a
            // failed search.
            fail(TYPE_NOT_FOUND, "未识别到二维码");
        }
    }

    private void fail(final int type, final String reason) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.decodeFail(type, reason);
            }
        });
    }
}
