package local;

import app.transport.AbstractVpnTransport;

/**
 * A transport that runs in the app's own process rather than in the VPN service.
 */
public abstract class LocalTransport extends AbstractVpnTransport {
}
