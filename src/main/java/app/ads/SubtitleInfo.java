package app.ads;

/**
 * A DVB subtitle stream's language, type and initialization data.
 */
public final class SubtitleInfo {
    public final String language;
    public final int type;
    /**
     * The caller's array is kept as it is, so later changes to it show through here.
     */
    public final byte[] initData;

    public SubtitleInfo(String language, int type, byte[] initData) {
        this.language = language;
        this.type = type;
        this.initData = initData;
    }
}
