package events;

/**
 * Posted on the SDK's bus when a VPN session starts or ends.
 */
public class SessionEvent {
}
