package app.ads;

/**
 * The base of the lite messages' builders: the message being built, from its default instance.
 */
public abstract class MessageLiteBase {
    public final ProtoLiteMessage defaultInstance;
    public final ProtoLiteMessage instance;

    protected MessageLiteBase(ProtoLiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A fresh message from dynamicMethod 4, not the shared default instance.
        this.instance = (ProtoLiteMessage) defaultInstance.dynamicMethod(4, null, null);
    }
}
