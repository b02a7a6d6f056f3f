// Stands in for cafe.adriel.androidaudioconverter.AndroidAudioConverter (FFmpeg-based, not served). It does NOT
// transcode: convert() copies the input file to the same name with the target extension (x.amr -> x.mp3) and
// reports that file through onSuccess, or the IOException through onFailure.
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AndroidAudioConverter {

    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File audioFile) {
        this.audioFile = audioFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void convert() {
        String path = audioFile.getPath();
        int dot = path.lastIndexOf('.');
        File converted = new File((dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path)
                + "." + format.getFormat());
        try {
            Files.copy(audioFile.toPath(), converted.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(converted);
    }
}
