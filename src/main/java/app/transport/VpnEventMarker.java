package app.transport;

/**
 * This is a tag interface.
 */
public interface VpnEventMarker {
}
