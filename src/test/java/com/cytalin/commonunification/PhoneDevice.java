// Stands in for the phone's devices under Robolectric: mounted storage, the user's permission answers, the ringer (silent),
// the media store (pictures on the storage), the display surface, the camera (whose preview shows the picture
// named by the system property "camera.image"), the speaker (which says what it plays) and the microphone (which
// hears silence).
package com.cytalin.commonunification;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

public final class PhoneDevice {

    private PhoneDevice() {
    }

    /**
     * Storage mounted, the given permissions granted, the phone on silent, pictures on the storage in the media store,
     * sound files playable.
     */
    public static void setUp(String... granted) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(PhoneDevice::speaker);
    }

    /** The speaker: a sound file on the storage plays as long as AMR at 12.2 kbit/s (1600 bytes a second) would. */
    private static ShadowMediaPlayer.MediaInfo speaker(DataSource source) {
        File file = new File(path(source));
        return file.isFile() ? new ShadowMediaPlayer.MediaInfo((int) Math.max(1, file.length() * 1000 / 1600), 0) : null;
    }

    /** The path or address a media player was given. */
    private static String path(DataSource source) {
        return ReflectionHelpers.getField(source, "dataSource");
    }

    /** What the speaker plays, and when it falls silent (at the end or when stopped), for the one who listens. */
    @Implements(MediaPlayer.class)
    public static class Speaker extends ShadowMediaPlayer {
        private boolean playing;

        @Override
        public void doStart() {
            super.doStart();
            playing = true;
            System.out.println("speaker: playing " + path(getDataSource()) + " (" + getMediaInfo().duration + " ms)");
        }

        @Override
        public void doStop() {
            super.doStop();
            if (playing) {
                playing = false;
                System.out.println("speaker: silent at " + getCurrentPositionRaw() + " ms");
            }
        }
    }

    /** Writes a QR code of the text as a PNG picture at this path (relative ones under the storage). */
    public static File qrPicture(String path, String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = new File(path).isAbsolute() ? new File(path) : new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        ImageIO.write(img, "png", file);
        return file;
    }

    /** The media store's images table: every picture file on the storage, newest first. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files);
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            int id = 1;
            for (File f : files) {
                File dir = f.getParentFile();
                c.addRow(new Object[]{id++, f.getPath(), String.valueOf(dir.getPath().hashCode()), dir.getName()});
            }
            return c;
        }

        private static void collect(File dir, List<File> out) {
            File[] list = dir.listFiles();
            for (File f : list == null ? new File[0] : list) {
                if (f.isDirectory()) {
                    collect(f, out);
                } else if (f.getName().matches("(?i).*\\.(png|jpe?g)")) {
                    out.add(f);
                }
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The display: a surface view's surface exists once the view is on a window. */
    @Implements(SurfaceView.class)
    public static class Surface extends ShadowSurfaceView {
        @Override
        @Implementation
        protected void onAttachedToWindow() {
            FakeSurfaceHolder holder = getFakeSurfaceHolder();
            for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) {
                cb.surfaceCreated(holder);
            }
        }
    }

    /** The microphone: a recording's output file holds what it heard, silent AMR frames of 20 ms for the time it ran. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private long started;

        @Override
        @Implementation
        protected void start() {
            super.start();
            started = System.currentTimeMillis();
        }

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            byte[] frame = new byte[32];
            frame[0] = 0x3C; // a 12.2 kbit/s frame
            try (OutputStream o = new FileOutputStream(getOutputPath())) {
                o.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
                for (long t = started; t < System.currentTimeMillis(); t += 20) {
                    o.write(frame);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The camera: each requested preview frame (NV21) shows the picture named by "camera.image", scaled to the preview. */
    @Implements(Camera.class)
    public static class Lens extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Override
        @Implementation
        protected void setOneShotPreviewCallback(final Camera.PreviewCallback cb) {
            super.setOneShotPreviewCallback(cb);
            String path = System.getProperty("camera.image");
            if (cb == null || path == null || !isPreviewing()) {
                return;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            final byte[] frame = new byte[size.width * size.height * 3 / 2];
            try {
                BufferedImage scene = new BufferedImage(size.width, size.height, BufferedImage.TYPE_BYTE_GRAY);
                BufferedImage picture = ImageIO.read(new File(path));
                double k = Math.min((double) size.width / picture.getWidth(), (double) size.height / picture.getHeight());
                int w = (int) (picture.getWidth() * k);
                int h = (int) (picture.getHeight() * k);
                Graphics2D g = scene.createGraphics();
                g.setColor(java.awt.Color.WHITE);
                g.fillRect(0, 0, size.width, size.height);
                g.drawImage(picture, (size.width - w) / 2, (size.height - h) / 2, w, h, null);
                g.dispose();
                scene.getRaster().getDataElements(0, 0, size.width, size.height, frame);
            } catch (Exception e) {
                return;
            }
            for (int i = size.width * size.height; i < frame.length; i++) {
                frame[i] = (byte) 128;
            }
            new Handler(Looper.getMainLooper()).post(() -> cb.onPreviewFrame(frame, camera));
        }
    }
}
