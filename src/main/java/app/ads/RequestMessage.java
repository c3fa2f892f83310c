/*
 * Message builder that starts from DefaultMessageA's default instance; the one-argument
 * constructor ignores its argument.
 */
package app.ads;

public final class RequestMessage extends MessageLiteBase implements MessageDispatcher {
    public RequestMessage() {
        super(DefaultMessageA.getDefaultInstance());
    }

    public RequestMessage(crypto.CryptoBytes ignored) {
        this();
    }
}
