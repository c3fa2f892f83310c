/*
 * Builds a BLST transport for a carrier, gathering its store and repository from
 * DependencyRegistry.
 */
package com.anchorfree.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executors;

import app.carrier.Carrier;
import di.DependencyRegistry;
import app.factory.TransportFactory;
import app.repo.TransportRepository;
import app.sdk.support.BlstTransport;
import app.transport.AbstractVpnTransport;
import app.vpn.RouteResolver;
import app.vpn.TransportStore;

public class BlstTransportFactory implements TransportFactory {

    @Override
    public AbstractVpnTransport create(
            Context context,
            Carrier carrier,
            RouteResolver credentialsResolver,
            RouteResolver routeResolver
    ) {
        // The route resolver and context reach the transport only through this property map, which
        // the registry receives when building the TransportStore; the credentials resolver is
        // passed to BlstTransport directly.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("router", routeResolver);
        properties.put("context", context);

        TransportStore store = DependencyRegistry.getInstance().get(TransportStore.class, properties);
        TransportRepository repository = DependencyRegistry.getInstance().get(TransportRepository.class, null);

        // Each call creates its own single-thread executor for the new transport.
        return new BlstTransport(
                context,
                repository,
                credentialsResolver,
                store,
                Executors.newSingleThreadExecutor());
    }
}
