/*
 * Receives traffic updates as two counts, tx and rx.
 */
package callbacks;

public interface TrafficListener {
    void onTrafficUpdate(long tx, long rx);
}
