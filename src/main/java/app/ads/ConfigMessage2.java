/*
 * Protobuf-lite style message that holds a single int flags field. One shared default instance is
 * created and registered when the class loads. Builders are created from that default, and
 * dynamicMethod answers the runtime's requests by selector.
 */
package app.ads;

public final class ConfigMessage2 extends ProtoLiteMessage implements MessageDispatcher {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int flags;

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        ProtoLiteMessage.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    public static void applyDefaultFlags(ConfigMessage2 message) {
        message.flags = 16;
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted down by one: 1 returns the byte 1, 3 the message schema info, 4
        // a fresh empty message, 5 a new builder and 6 the shared default. 2 and any other value
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
