package connectivity;

/**
 * A registration of a NetworkChangeCallback.
 */
public interface NetworkCallbackHandle {
}
