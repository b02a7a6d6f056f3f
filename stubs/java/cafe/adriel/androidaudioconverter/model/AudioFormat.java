// Stands in for cafe.adriel.androidaudioconverter.model.AudioFormat (AndroidAudioConverter, not served).
package cafe.adriel.androidaudioconverter.model;

import java.util.Locale;

public enum AudioFormat {
    MP3;

    public String getFormat() {
        return name().toLowerCase(Locale.US);
    }
}
