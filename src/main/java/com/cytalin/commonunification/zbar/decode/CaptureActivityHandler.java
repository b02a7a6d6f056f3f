/*
 * Drives live scanning as a main-thread Handler paired with a background decode thread. The
 * constructor starts the preview and asks for one frame, which is delivered to the decode thread;
 * the decode result comes back here. A failure asks for the next frame, and a success stops the
 * loop and passes the text to the activity. A parallel loop re-requests auto-focus each time its
 * message arrives. CameraManager must be initialised and the camera opened before construction,
 * and quitSynchronously ends both loops.
 */
package com.cytalin.commonunification.zbar.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.cytalin.commonunification.R;
import com.cytalin.commonunification.zbar.camera.CameraManager;
import com.cytalin.commonunification.zbar.client.CaptureActivity;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码流程：开始预览，逐帧在后台线程识别，识别成功后把文字交给 CaptureActivity.handleDecode
 */
public class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final CaptureActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Cleared on success or quit; once false, every message is ignored and neither loop restarts.
     */
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        // Decoded text is read as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        CameraManager.get().startPreview();
        // Frames go to decodeHandler, so decoding runs off the main thread.
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
        activity.drawViewfinder();
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running) {
            return;
        }
        if (msg.what == R.id.auto_focus) {
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
        } else if (msg.what == DECODE_SUCCEEDED) {
            // Cleared before handleDecode, so no later frame or focus message restarts scanning.
            running = false;
            activity.handleDecode((String) msg.obj);
        } else if (msg.what == DECODE_FAILED) {
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /**
     * 后台线程：识别一帧预览数据
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame is the luminance area, with no crop to the viewfinder square.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // 本帧未识别到
        } finally {
            // The reader is reset after every frame, found or not, because it is reused for the
            // next one.
            reader.reset();
        }
        if (result != null) {
            // Runs on the decode thread, but obtainMessage targets this handler, so the result is
            // handled on the main thread.
            obtainMessage(DECODE_SUCCEEDED, result.getText()).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    public void quitSynchronously() {
        running = false;
        CameraManager.get().stopPreview();
        // quit stops the decode looper, join waits at most 500 ms for the thread, and then queued
        // result and focus messages are removed.
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // ignore
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(R.id.auto_focus);
    }
}
