/*
 * Both constructors pass ConfigMessage's shared default instance to MessageLiteBase, so every
 * builder starts from that default.
 */
package app.ads;

public final class DefaultConfigMessage extends MessageLiteBase implements MessageDispatcher {
    public DefaultConfigMessage() {
        super(ConfigMessage.getDefaultInstance());
    }

    public DefaultConfigMessage(ConstructorTag tag) {
        super(ConfigMessage.getDefaultInstance());
    }
}
