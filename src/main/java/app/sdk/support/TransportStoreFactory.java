package app.sdk.support;

import android.content.Context;

import java.util.Map;

import app.vpn.RouteResolver;
import app.vpn.TransportStore;
import di.DependencyRegistry;

/**
 * Makes a transport store from the "router" and "context" it is asked with.
 */
public class TransportStoreFactory implements DependencyRegistry.Factory {
    @Override
    public Object create(Map data) {
        // Missing keys pass null to TransportStore; a value of the wrong type throws
        // ClassCastException.
        return new TransportStore((RouteResolver) data.get("router"), (Context) data.get("context"));
    }
}
