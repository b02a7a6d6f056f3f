/*
 * Plays one voice file at a time with MediaPlayer. playVoice releases any earlier player, routes
 * audio to the speaker and prepares asynchronously. The caller's OnPreparedListener must start
 * playback, and its OnCompletionListener hears both normal ends and setup failures.
 */
package com.cytalin.commonunification.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 语音播放：准备完成后由调用方在 onPrepared 中开始播放
 */
public class VoicePlayer {

    private Context mContext;
    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public VoicePlayer(Context context, MediaPlayer.OnPreparedListener onPreparedListener,
                       MediaPlayer.OnCompletionListener onCompletionListener) {
        this.mContext = context;
        this.onPreparedListener = onPreparedListener;
        this.onCompletionListener = onCompletionListener;
    }

    public void playVoice(String path) {
        // Releases the previous player before a new clip starts, so at most one plays.
        stopPlayVoice();
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            // prepareAsync returns at once; nothing plays until onPreparedListener calls start.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Kept because stopPlayVoice clears the field. The listener receives a player that is
            // already released and must not call methods on it.
            MediaPlayer failedPlayer = mediaPlayer;
            stopPlayVoice();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(failedPlayer);
            }
        }
    }

    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player was never prepared or started.
                // release still runs, and the null field makes repeated calls do nothing.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // 尚未开始播放
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
