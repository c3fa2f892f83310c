package connectivity;

/**
 * The device's network at one moment.
 */
public class NetworkState {
}
