/*
 * Lite protocol-buffer message holding ad timing and count metrics, with one shared default
 * instance registered with the base class at class load. Each static setter writes its field and
 * sets that field's bit in bitField0, which records which fields were explicitly set; unset fields
 * keep their initial values. Builders come from the default instance through newBuilder, and
 * dynamicMethod answers the base class's numbered requests for a fixed byte, schema info, new
 * instances, builders and the default instance.
 */
package app.ads;

public final class AdMetricsMessage extends ProtoLiteMessage implements MessageDispatcher {
    private static final AdMetricsMessage DEFAULT_INSTANCE;

    static {
        AdMetricsMessage instance = new AdMetricsMessage();
        DEFAULT_INSTANCE = instance;
        ProtoLiteMessage.registerDefaultInstance(AdMetricsMessage.class, instance);
    }

    /**
     * Enum-style fields (format and mediaType) hold the caller's number minus one; see setFormat.
     */
    private int format = 1000;
    private long viewCount = -1;

    private long startTime = -1, endTime = -1, latency = -1, loadTime = -1, renderTime = -1, bufferTime = -1,
            requestCount = -1, fillCount = -1, errorCount = -1, clickCount = -1, impressionCount = -1,
            skipCount = -1, pauseCount, resumeCount, dropCount = -1, retryCount = -1, cacheHits = -1,
            cacheMisses = -1;

    /**
     * Presence bits: startTime 1, endTime 2, latency 4, loadTime 8, renderTime 16, bufferTime 32,
     * format 64, requestCount 128, fillCount 256, errorCount 512, mediaType 1024, clickCount 2048,
     * impressionCount 4096, viewCount 8192, skipCount 16384, pauseCount 32768, resumeCount 65536,
     * dropCount 131072, retryCount 262144.
     */
    private int bitField0 = 0;
    private int mediaType = 1000;

    public static void setLatency(AdMetricsMessage msg, long latency) {
        msg.bitField0 |= 4;
        msg.latency = latency;
    }

    public static void setLoadTime(AdMetricsMessage msg, long loadTime) {
        msg.bitField0 |= 8;
        msg.loadTime = loadTime;
    }

    public static void clearLoadTime(AdMetricsMessage msg) {
        // -9 is ~8, so this clears only the loadTime bit, and the value goes back to -1.
        msg.bitField0 &= -9;
        msg.loadTime = -1L;
    }

    public static void setRenderTime(AdMetricsMessage msg, long renderTime) {
        msg.bitField0 |= 16;
        msg.renderTime = renderTime;
    }

    public static void setBufferTime(AdMetricsMessage msg, long bufferTime) {
        msg.bitField0 |= 32;
        msg.bufferTime = bufferTime;
    }

    public static void setRequestCount(AdMetricsMessage msg, long requestCount) {
        msg.bitField0 |= 128;
        msg.requestCount = requestCount;
    }

    public static void setFillCount(AdMetricsMessage msg, long fillCount) {
        msg.bitField0 |= 256;
        msg.fillCount = fillCount;
    }

    public static void setErrorCount(AdMetricsMessage msg, long errorCount) {
        msg.bitField0 |= 512;
        msg.errorCount = errorCount;
    }

    public static void setClickCount(AdMetricsMessage msg, long clickCount) {
        msg.bitField0 |= 2048;
        msg.clickCount = clickCount;
    }

    public static void setImpressionCount(AdMetricsMessage msg, long impressionCount) {
        msg.bitField0 |= 4096;
        msg.impressionCount = impressionCount;
    }

    public static void setViewCount(AdMetricsMessage msg, long viewCount) {
        msg.bitField0 |= 8192;
        msg.viewCount = viewCount;
    }

    public static void setSkipCount(AdMetricsMessage msg, long skipCount) {
        msg.bitField0 |= 16384;
        msg.skipCount = skipCount;
    }

    public static void setPauseCount(AdMetricsMessage msg, long pauseCount) {
        msg.bitField0 |= 32768;
        msg.pauseCount = pauseCount;
    }

    public static void setResumeCount(AdMetricsMessage msg, long resumeCount) {
        msg.bitField0 |= 65536;
        msg.resumeCount = resumeCount;
    }

    public static void setDropCount(AdMetricsMessage msg, long dropCount) {
        msg.bitField0 |= 131072;
        msg.dropCount = dropCount;
    }

    public static void setRetryCount(AdMetricsMessage msg, long retryCount) {
        msg.bitField0 |= 262144;
        msg.retryCount = retryCount;
    }

    public static void setFormat(AdMetricsMessage msg, int format) {
        // Stores one less than the given number before marking bit 64: setFormat(msg, 3) stores 2.
        msg.format = format - 1;
        msg.bitField0 |= 64;
    }

    public static void setMediaType(AdMetricsMessage m, int type) {
        // Same shift as setFormat: type 5 is stored as 4, with bit 1024 set.
        m.mediaType = type - 1;
        m.bitField0 |= 1024;
    }

    public static AdMetricsBuilder newBuilder() {
        // Builders start from the shared default instance.
        return (AdMetricsBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static AdMetricsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * AdMetrics constructor
     */
    public AdMetricsMessage() {}

    /**
     * Simple setter
     */
    public static void setStartTime(AdMetricsMessage instance, long value) {
        instance.bitField0 |= 1;
        instance.startTime = value;
    }

    /**
     * Simple setter
     */
    public static void setEndTime(AdMetricsMessage instance, long value) {
        instance.bitField0 |= 2;
        instance.endTime = value;
    }

    @Override
    public final Object dynamicMethod(int n, Object o1, Object o2) {
        // Requests are numbered from 1, so case k handles n = k + 1; n = 2 and any n above 6
        // return null.
        switch (n - 1) {
            case 0: {
                // n = 1 answers the byte 1 whatever the field contents.
                return (byte)1;
            }

            case 2: {
                // n = 3 builds schema info from the default instance and a 24-entry array, two
                // entries of which are the shared verifier from ProtoSyntaxHolder.
                Object[] arr = new Object[24];
                arr[0] = "";
                arr[1] = "";
                arr[2] = "";
                arr[3] = "";
                arr[4] = "";
                arr[5] = "";
                arr[6] = "";
                arr[7] = "";
                arr[8] = ProtoSyntaxHolder.verifier;
                arr[9] = "";
                arr[10] = "";
                arr[11] = "";
                arr[12] = "";
                arr[13] = ProtoSyntaxHolder.verifier;
                arr[14] = "";
                arr[15] = "";
                arr[16] = "";
                arr[17] = "";
                arr[18] = "";
                arr[19] = "";
                arr[20] = "";
                arr[21] = "";
                arr[22] = "";
                arr[23] = "";

                return new RawMessageInfo(AdMetricsMessage.DEFAULT_INSTANCE, "", arr);
            }

            case 3: {
                // n = 4 makes a fresh message, n = 5 a builder not bound to an instance, and n = 6
                // returns the shared default.
                return new AdMetricsMessage();
            }

            case 4: {
                return new AdMetricsBuilder(null);
            }

            case 5: {
                return AdMetricsMessage.DEFAULT_INSTANCE;
            }

            default: {
                return null;
            }
        }
    }
}
