/*
 * Process-wide wrapper around the legacy Camera API: init creates the single manager once, and get
 * returns it, or null before init. Callers open the driver onto a SurfaceHolder and start the
 * preview. They then ask for single preview frames and auto-focus rounds, whose results go to
 * Handlers. The previewing flag makes start and stop idempotent, and closeDriver stops the preview
 * before releasing the camera. Flash and zoom go through the current Camera.Parameters and do
 * nothing while the camera is closed.
 */
package com.cytalin.commonunification.zbar.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码相机（android.hardware.Camera）：预览、取帧、对焦、闪光灯、缩放
 */
public class CameraManager {

    /**
     * Pause between one focus completion and the next focus request sent to the caller's handler.
     */
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private static CameraManager cameraManager;

    private Context context;
    private Camera camera;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Only the first context is kept; later init calls are ignored.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * 打开相机并把预览输出到 holder
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // Repeated calls while the camera is open do nothing, so the holder from the first call
        // stays in use.
        if (camera == null) {
            camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera.
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            // Turns the on-screen preview 90 degrees for a portrait screen; the frame bytes handed
            // to handlers are not rotated.
            camera.setDisplayOrientation(90);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // The preview is stopped first, which also clears any pending one-shot frame callback
            // before release.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Drops any frame request still pending, so no frame arrives after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取一帧预览数据，以 Message(what, 宽, 高, byte[]) 发给 handler
     */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // One-shot, so the consumer must call again for each next frame. For example, a
            // 1280×720 preview arrives as message what with arg1 1280, arg2 720 and the byte array
            // as obj.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }

    /**
     * 自动对焦，完成后延时发送 msgWhat，由 handler 再次请求对焦
     */
    public void requestAutoFocus(final Handler handler, final int msgWhat) {
        if (camera != null && previewing) {
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (handler != null) {
                            // Sent whether or not focus succeeded, so the handler can keep the
                            // focus loop going every 1.5 s.
                            handler.sendEmptyMessageDelayed(msgWhat, AUTO_FOCUS_INTERVAL_MS);
                        }
                    }
                });
            } catch (RuntimeException e) {
                // 对焦失败时不再重试
            }
        }
    }

    public void cancelAutoFocus() {
        if (camera != null) {
            camera.cancelAutoFocus();
        }
    }

    public void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void offLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        Camera.Parameters parameters = getCarmerParameter();
        // getSupportedFlashModes is null on devices without flash, so both checks guard the
        // change.
        if (parameters != null && parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public boolean isZoomSupported() {
        Camera.Parameters parameters = getCarmerParameter();
        return parameters != null && parameters.isZoomSupported();
    }

    /**
     * 相机参数，相机未打开时为 null
     */
    public Camera.Parameters getCarmerParameter() {
        return camera != null ? camera.getParameters() : null;
    }

    public void setParameter(Camera.Parameters parameters) {
        if (camera != null) {
            camera.setParameters(parameters);
        }
    }
}
