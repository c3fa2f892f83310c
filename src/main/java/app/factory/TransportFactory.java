package app.factory;

import android.content.Context;

import app.carrier.Carrier;
import app.transport.AbstractVpnTransport;
import app.vpn.RouteResolver;

/**
 * Makes a transport; a transport descriptor names its factory class.
 */
public interface TransportFactory {
    /**
     * Two resolvers of one type are passed: the first for credentials, the second for routes.
     */
    AbstractVpnTransport create(Context context, Carrier carrier, RouteResolver credentialsResolver, RouteResolver routeResolver);
}
