/*
 * Keeps one shared empty instance, registered at class load, and answers dynamicMethod by number:
 * 4 builds a new message, 6 returns the shared one, others null.
 */
package app.ads;

/**
 * A lite message with no fields of its own.
 */
public final class DefaultMessageB extends ProtoLiteMessage implements MessageDispatcher {
    private static final DefaultMessageB DEFAULT_INSTANCE = new DefaultMessageB();

    static {
        ProtoLiteMessage.registerDefaultInstance(DefaultMessageB.class, DEFAULT_INSTANCE);
    }

    public static DefaultMessageB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object first, Object second) {
        return method == 4 ? new DefaultMessageB() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
