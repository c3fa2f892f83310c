package app.ads;

import android.net.Uri;

/**
 * No extractor could read the stream at uri.
 */
public class UnsupportedStreamException extends Exception {
    /**
     * Kept so a caller can tell which stream no extractor could read.
     */
    public final Uri uri;

    public UnsupportedStreamException(String message, Uri uri) {
        super(message);
        this.uri = uri;
    }
}
