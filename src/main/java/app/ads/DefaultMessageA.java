/*
 * Keeps one shared empty instance, registered when the class loads, and answers dynamicMethod by
 * number: 4 makes a fresh message, 6 gives the shared one, any other number null.
 */
package app.ads;

/**
 * A lite message with no fields of its own.
 */
public final class DefaultMessageA extends ProtoLiteMessage implements MessageDispatcher {
    private static final DefaultMessageA DEFAULT_INSTANCE = new DefaultMessageA();

    static {
        ProtoLiteMessage.registerDefaultInstance(DefaultMessageA.class, DEFAULT_INSTANCE);
    }

    public static DefaultMessageA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object first, Object second) {
        return method == 4 ? new DefaultMessageA() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
