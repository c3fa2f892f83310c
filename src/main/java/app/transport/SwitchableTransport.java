/*
 * Transport that forwards each call to one inner transport chosen per connection. connect picks it
 * from a descriptor held as JSON in the config extras. onRestore picks it by matching the saved
 * session's transport id against the descriptors loaded from the config store. Inner transports
 * are built by reflection from the class name in the descriptor and cached by id, so choosing the
 * same id again reuses the instance. Until one is chosen, every forwarded call does nothing or
 * returns an empty default.
 */
package app.transport;

import android.os.Bundle;

import com.anchorfree.sdk.exceptions.InvalidTransportException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import callables.StoreCallable;
import errors.VpnStartException;
import factory.TransportLoader;
import logging.Logger;
import settings.SessionConfig;
import settings.TransportDescriptor;
import bolts.Task;
import app.carrier.Carrier;
import app.factory.TransportFactory;
import app.vpn.RouteResolver;
import config.VpnConfig;
import logs.LogEntry;

public class SwitchableTransport extends AbstractVpnTransport {

    public final RouteResolver primaryConfig;
    public final RouteResolver fallbackConfig;
    public final TransportLoader factory;
    public final Carrier host;
    public final com.anchorfree.sdk.SdkConfigStore store;

    public static final Logger LOG = new Logger("SwitchableTransport");

    /**
     * Null until a selection succeeds; a failed selection sets it back to null.
     */
    public AbstractVpnTransport current = null;
    /**
     * Keyed by descriptor id and holds only transports that were created successfully.
     */
    public Map<String, AbstractVpnTransport> transports = new HashMap<>();
    public com.anchorfree.sdk.BundleSessionReader router;

    public SwitchableTransport(TransportLoader factory, com.anchorfree.sdk.BundleSessionReader router, com.anchorfree.sdk.SdkConfigStore store, Carrier host, RouteResolver primaryConfig, RouteResolver fallbackConfig) {
        this.factory = factory;
        this.router = router;
        this.host = host;
        this.store = store;
        this.primaryConfig = primaryConfig;
        this.fallbackConfig = fallbackConfig;
    }

    @Override
    public void start() {
        if (current != null) {
            current.start();
        }
    }

    @Override
    public void refresh() {
        if (current != null) {
            current.refresh();
        }
    }

    @Override
    public void addListener(VpnListener listener) {
        if (current != null) {
            current.addListener(listener);
        }
    }

    @Override
    public void removeListener(VpnListener listener) {
        if (current != null) {
            current.removeListener(listener);
        }
    }

    @Override
    public ConnectionAttempt getType() {
        if (current != null) {
            return current.getType();
        }
        // These defaults (empty attempt, 0, "", empty list, false) are what callers see before any
        // transport is chosen.
        return ConnectionAttempt.empty();
    }

    @Override
    public int getIndex(String serverCountry) {
        if (current != null) {
            return current.getIndex(serverCountry);
        }
        return 0;
    }

    @Override
    public int getCount() {
        if (current != null) {
            return current.getCount();
        }
        return 0;
    }

    @Override
    public String getName() {
        if (current != null) {
            return current.getName();
        }
        return "";
    }

    @Override
    public List<LogEntry> getLogs() {
        if (current != null) {
            return current.getLogs();
        }
        return Collections.emptyList();
    }

    @Override
    public boolean isRemote() {
        if (current != null) {
            return current.isRemote();
        }
        return false;
    }

    @Override
    public void onRestore(Bundle bundle) {
        try {
            // Reads the saved session from the bundle; its connection's transport id is what the
            // descriptors are matched against below.
            SessionConfig routeInfo = router.c(bundle);
            com.anchorfree.sdk.SdkConfigStore store = this.store;
            Objects.requireNonNull(store);
            // The descriptor list is loaded on the store's executor, and waitForCompletion blocks
            // the calling thread until it is done.
            Task task = Task.call(new StoreCallable(store, 2), store.executor);
            task.waitForCompletion();
            // The raw task result is cast without a type check.
            List<TransportDescriptor> transports = (List<TransportDescriptor>) task.getResult();
            if (transports != null) {
                for (TransportDescriptor transportInfo : transports) {
                    // The first descriptor with a matching id wins; if none matches, the current
                    // transport stays as it was.
                    if (transportInfo.getId().equals(routeInfo.getConnection().getTransport())) {
                        selectTransport(transportInfo);
                        if (this.current != null) {
                            // The chosen inner transport restores its own state from the same
                            // bundle once it is selected.
                            this.current.onRestore(bundle);
                        }
                        break;
                    }
                }
            }
        } catch (Throwable error) {
            // Any failure, including an interrupted wait or a bad cast, is logged and the restore
            // is dropped without notice.
            LOG.error(error, "");
        }
    }

    @Override
    public void connect(VpnConfig params, VpnEventMarker marker) throws InvalidTransportException, VpnStartException {
        // The descriptor JSON is stored in the extras under "extra:transportid" and parsed with
        // the reader's JSON parser.
        selectTransport(router.a.fromJson(params.extras.getString("extra:transportid"), TransportDescriptor.class));
        if (current == null) {
            // Selection failed, for example because the factory class could not be loaded or
            // instantiated.
            throw new InvalidTransportException();
        } else {
            current.connect(params, marker);
        }
    }

    /**
     * Looks in the cache first; only on a miss is a transport created, and a failed attempt is not
     * cached, so the next call tries again.
     */
    public final void selectTransport(TransportDescriptor transportInfo) {
        current = transports.get(transportInfo.getId());
        if (current == null) {
            TransportLoader factory = this.factory;
            String className = transportInfo.getFactory().getClassName();
            Objects.requireNonNull(factory);
            // The descriptor names the creator class; a failure leaves no transport selected
            AbstractVpnTransport created;
            try {
                // The named class must implement TransportFactory and have a public no-argument
                // constructor; it is given the loader's context, the carrier and both route
                // resolvers.
                created = ((TransportFactory) Class.forName(className).getConstructor().newInstance())
                        .create(factory.context, host, primaryConfig, fallbackConfig);
            } catch (Throwable e) {
                TransportLoader.LOGGER.error(e, "");
                created = null;
            }
            // Setting current even when created is null drops any transport chosen earlier.
            current = created;
            if (current != null) {
                transports.put(transportInfo.getId(), current);
            }
        }
    }

    @Override
    public void prepare(VpnConfig params) {
        if (current != null) {
            current.prepare(params);
        }
    }

    @Override
    public void handleCommand(int commandId, Bundle bundle) {
        if (current != null) {
            current.handleCommand(commandId, bundle);
        }
    }

    @Override
    public void disconnect() {
        if (current != null) {
            current.disconnect();
        }
    }

    @Override
    public void onNotify(String eventName, String eventJson) {
        if (current != null) {
            current.onNotify(eventName, eventJson);
        }
    }
}
