/*
 * Lite protocol-buffer message wrapping a single byte string plus a presence bitfield, with a
 * shared default instance registered at class load. parseFrom decodes bytes against that default
 * instance, newBuilder creates builders from it, and dynamicMethod answers the base class's
 * numbered requests the same way AdMetricsMessage does.
 */
package app.ads;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class ConfigMessage extends ProtoLiteMessage implements MessageDispatcher {
    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        ProtoLiteMessage.registerDefaultInstance(ConfigMessage.class, instance);
    }

    private int bitField0;
    private ByteString bytes;

    public ConfigMessage() {
        // Starts as the empty byte string rather than null, so getBytes on a fresh or default
        // message returns empty content.
        this.bytes = ByteString.EMPTY;
    }

    public static void clearFlags(ConfigMessage msg) {
        // Zeroes every presence bit at once, not one field's bit.
        msg.bitField0 = 0;
    }

    public static void setBytes(ConfigMessage msg, ByteString bytes) {
        // Replaces the bytes without touching bitField0.
        msg.bytes = bytes;
    }

    public static DefaultConfigMessage newBuilder() {
        return (DefaultConfigMessage)DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return (ConfigMessage)ProtoLiteMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public final int getFlags() {
        return this.bitField0;
    }

    public final ByteString getBytes() {
        return this.bytes;
    }

    @Override
    public final Object dynamicMethod(int n, Object o1, Object o2) {
        // n = 3 returns schema info over a two-entry array; n = 2 and unknown numbers return null.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new DefaultConfigMessage(null);
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
