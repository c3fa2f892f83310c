package app.ads;

import java.util.List;

/**
 * A track's format: its id, MIME type, initialization data and language.
 */
public final class TrackFormat {
    public final String id;
    public final String mimeType;
    public final List<byte[]> initData;
    public final String language;

    /**
     * The builder's fields are read once here, but the initData list is shared with the builder,
     * not copied.
     */
    public TrackFormat(FormatBuilder builder) {
        this.id = builder.id;
        this.mimeType = builder.mimeType;
        this.initData = builder.initData;
        this.language = builder.language;
    }
}
