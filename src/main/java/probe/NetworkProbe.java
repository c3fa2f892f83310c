package probe;

/**
 * A check of the network; Factory makes the probes.
 */
public interface NetworkProbe {
    interface Factory {
    }
}
