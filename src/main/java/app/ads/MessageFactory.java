/*
 * Wraps a Handler so callers send and queue Android messages through PooledMessage wrappers. The
 * wrappers come from one static pool shared by all instances and guarded by locking on the list.
 * The obtain methods fill a wrapper with a Handler message. sendAtFrontOfQueue takes the message
 * out of its wrapper, sends it and then recycles the wrapper.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MessageFactory implements MessageSender {
    /**
     * 50 is only the initial capacity, and the list can grow past it.
     */
    public static final List<PooledMessage> messagePool = new ArrayList<>(50);
    public final Handler handler;

    public MessageFactory(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtainPooledMessage() {
        PooledMessage pooled;
        synchronized (messagePool) {
            // Taking from the end of the list avoids shifting elements. An empty pool yields a new
            // wrapper instead.
            pooled = messagePool.isEmpty() ? new PooledMessage(null) : messagePool.remove(messagePool.size() - 1);
        }
        return pooled;
    }

    public final void cancelMessages(int i) {
        this.handler.removeMessages(i);
    }

    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    public final boolean sendAtFrontOfQueue(QueuedMessage message) {
        Handler handler = this.handler;
        PooledMessage pooled = (PooledMessage) message;
        Message handlerMessage = pooled.message;
        // Throws NullPointerException at once if the wrapper holds no message. Recycling happens
        // only after the send.
        Objects.requireNonNull(handlerMessage);
        boolean sendMessageAtFrontOfQueue = handler.sendMessageAtFrontOfQueue(handlerMessage);
        pooled.recycle();
        return sendMessageAtFrontOfQueue;
    }

    public final boolean sendEmptyMessage(int i) {
        return this.handler.sendEmptyMessage(i);
    }

    public final QueuedMessage obtainMessageWithObject(int i, Object object) {
        PooledMessage pooled = obtainPooledMessage();
        pooled.message = this.handler.obtainMessage(i, object);
        return pooled;
    }

    public final QueuedMessage obtainMessage(int i) {
        PooledMessage pooled = obtainPooledMessage();
        pooled.message = this.handler.obtainMessage(i);
        return pooled;
    }
}
