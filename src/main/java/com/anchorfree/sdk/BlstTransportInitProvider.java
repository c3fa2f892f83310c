/*
 * Registers the TransportStore and TransportRepository entries that BlstTransportFactory.create
 * looks up in DependencyRegistry.
 */
package com.anchorfree.sdk;

import di.DependencyRegistry;
import app.repo.TransportRepository;
import app.sdk.support.BaseInitProvider;
import app.sdk.support.TransportStoreFactory;
import app.vpn.TransportStore;

public class BlstTransportInitProvider extends BaseInitProvider {
    @Override
    public boolean onCreate() {
        // Registers the BLST transport dependencies.
        DependencyRegistry.getInstance().entries.put(TransportStore.class,
                new DependencyRegistry.Entry(null, new TransportStoreFactory()));
        // This repository entry carries the shared INSTANCE and no factory, unlike the store entry
        // above, which carries a TransportStoreFactory and a null first argument.
        DependencyRegistry.getInstance().entries.put(TransportRepository.class,
                new DependencyRegistry.Entry(TransportRepository.INSTANCE, null));
        return true;
    }
}
