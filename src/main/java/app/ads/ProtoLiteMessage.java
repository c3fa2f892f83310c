package app.ads;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the lite messages: each class registers its default instance, and dynamicMethod
 * answers the generated calls by number (4 a new message, 5 a new builder, 6 the default instance).
 * The messages' schemas were stripped, so only an empty message parses.
 */
public abstract class ProtoLiteMessage {
    /**
     * A concurrent map because classes may register from static initializers on several threads; a
     * null key or value throws.
     */
    private static final Map<Class<?>, ProtoLiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoLiteMessage instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public abstract Object dynamicMethod(int method, Object first, Object second);

    public final MessageLiteBase createBuilder() {
        // Number 5; the subclasses shown here return null for it, so this gives null for them.
        return (MessageLiteBase) dynamicMethod(5, null, null);
    }

    public static ProtoLiteMessage parseFrom(ProtoLiteMessage defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        // The registry is not used; an empty input gives a new message from method 4.
        if (!data.isEmpty()) throw new IllegalArgumentException("The message's schema was stripped; only an empty message parses");
        return (ProtoLiteMessage) defaultInstance.dynamicMethod(4, null, null);
    }
}
