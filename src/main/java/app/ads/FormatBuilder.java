package app.ads;

import java.util.List;

/**
 * The fields of a track format being built.
 */
public final class FormatBuilder {
    /**
     * All fields start null, and nothing here checks them.
     */
    public String id;
    public String mimeType;
    public List<byte[]> initData;
    public String language;
}
