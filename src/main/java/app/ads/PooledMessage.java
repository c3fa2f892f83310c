package app.ads;

import android.os.Message;

/**
 * A message taken from the pool; recycle clears it and puts it back, up to 50.
 */
public final class PooledMessage implements QueuedMessage {
    public Message message;

    public PooledMessage(Message message) {
        this.message = message;
    }

    public void recycle() {
        // Cleared before pooling so a pooled entry holds no Message; beyond 50 entries it is
        // dropped.
        message = null;
        synchronized (MessageFactory.messagePool) {
            if (MessageFactory.messagePool.size() < 50) MessageFactory.messagePool.add(this);
        }
    }
}
