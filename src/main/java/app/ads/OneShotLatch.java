/*
 * Flag that can be set once under the object's lock, waking any waiters, and whose current value
 * is passed to a load-state listener.
 */
package app.ads;

public final class OneShotLatch implements ListenerAction {
    public boolean done;

    public OneShotLatch() {
          done = false;
    }

    public OneShotLatch(boolean z) {
          done = z;
    }

    /**
     * Only the first caller gets true; later calls find done set and return false.
     */
    public synchronized boolean tryComplete() {
        if (this.done) {
            return false;
        }
        this.done = true;
        notifyAll();
        return true;
    }

    @Override
    public void applyTo(Object obj) {
        boolean z = this.done;
        ((LoadStateListener) obj).onLoadStateChanged(z);
    }
}
