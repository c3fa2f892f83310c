/*
 * Message builder over DefaultMessageB's default instance; the one-argument constructor ignores
 * its argument.
 */
package app.ads;

public final class ResponseMessage extends MessageLiteBase implements MessageDispatcher {
    public ResponseMessage() {
        super(DefaultMessageB.getDefaultInstance());
    }

    public ResponseMessage(BuilderMarker ignored) {
        this();
    }
}
