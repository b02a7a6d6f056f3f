/*
 * Records from the microphone to an AMR-NB file and reports the input level while recording.
 * startRecording sets up and starts a MediaRecorder; a background thread then polls amplitude
 * every 100 ms and posts it to the handler as a message id from 0 to 13 until isRecording turns
 * false. stopRecoding keeps the file and returns its length in seconds, while discardRecording
 * stops and deletes it.
 */
package com.cytalin.commonunification.utils;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

/**
 * AMR 录音；录音时每 100ms 向 handler 发送音量等级 0~13（msg.what）
 */
public class VoiceRecorder {

    private MediaRecorder recorder;
    private volatile boolean isRecording = false;
    private long startTime;
    private String voiceFilePath;
    private Handler handler;

    public VoiceRecorder(Handler micLevelHandler) {
        this.handler = micLevelHandler;
    }

    public void startRecording(String filePath) throws IOException {
        // Any recorder still open is stopped, and its file deleted, before a new recording starts.
        discardRecording();
        voiceFilePath = filePath;
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, output format, encoder, output file, then
        // prepare and start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioEncodingBitRate(64);
        recorder.setOutputFile(filePath);
        recorder.prepare();
        recorder.start();
        isRecording = true;
        startTime = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // isRecording is volatile, so this thread sees a stop made on the caller's thread.
                while (isRecording) {
                    try {
                        MediaRecorder current = recorder;
                        if (current != null) {
                            // getMaxAmplitude gives the peak since the last call, 0 to 32767,
                            // which is scaled to 0..13; e.g. 16384 * 13 / 32767 gives 6 after
                            // integer division.
                            int level = current.getMaxAmplitude() * 13 / 0x7FFF;
                            handler.sendEmptyMessage(Math.max(0, Math.min(13, level)));
                        }
                        Thread.sleep(100);
                    } catch (Exception e) {
                        // Any failure, such as the recorder being released mid-poll, ends the
                        // thread silently.
                        return;
                    }
                }
            }
        }).start();
    }

    /**
     * 放弃录音并删除文件
     */
    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // 录音时间太短
            }
            recorder.release();
            recorder = null;
            // The file is deleted only when a recorder was open. After stopRecoding, recorder is
            // null, so the saved file is kept.
            if (voiceFilePath != null) {
                File file = new File(voiceFilePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        isRecording = false;
    }

    /**
     * 停止录音
     *
     * @return 录音秒数，小于等于 0 表示无效录音
     */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        // Cleared before stop so that the level thread leaves its loop.
        isRecording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 录音时间太短
            recorder.release();
            recorder = null;
            // A failed stop ends here with 0, after the recorder is released; the file is not
            // deleted.
            return 0;
        }
        recorder.release();
        recorder = null;
        File file = new File(voiceFilePath);
        if (!file.exists() || file.length() == 0) {
            return 0;
        }
        // Whole seconds from start, truncated: 2900 ms gives 2, and anything under 1000 ms gives
        // 0, which counts as an invalid recording.
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public boolean isRecording() {
        return isRecording;
    }
}
