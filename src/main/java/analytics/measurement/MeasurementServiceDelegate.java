/*
 * Passes each MeasurementApi call unchanged to a wrapped implementation and returns its result as
 * is, adding no threading rules, checks or caching of its own. The delegate is fixed at
 * construction and checked once for null, so later calls always have a target.
 */
package analytics.measurement;

import android.os.Bundle;

import measure.MeasurementApi;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MeasurementServiceDelegate extends MeasurementServiceBase {
    public final MeasurementApi delegate;

    public MeasurementServiceDelegate(MeasurementApi delegate) {
        super();
        // A null delegate fails here with "null reference", not later inside the first forwarded
        // call.
        Objects.requireNonNull(delegate, "null reference");
        this.delegate = delegate;
    }

    @Override
    public void beginExposure(String name) {
        delegate.beginExposure(name);
    }

    @Override
    public void endExposure(String name) {
        delegate.endExposure(name);
    }

    @Override
    public void clearConditionalUserProperty(String origin, String name, Bundle bundle) {
        delegate.clearConditionalUserProperty(origin, name, bundle);
    }

    @Override
    public List getConditionalUserProperties(String origin, String name) {
        // The list comes straight from the delegate, so any thread rules or timeouts the delegate
        // applies still hold for callers.
        return delegate.getConditionalUserProperties(origin, name);
    }

    @Override
    public Map getUserProperties(String origin, String name, boolean includeInternal) {
        // The map is returned as the delegate built it; this class adds no empty-map fallback.
        return delegate.getUserProperties(origin, name, includeInternal);
    }

    @Override
    public void setConditionalUserProperty(Bundle bundle) {
        delegate.setConditionalUserProperty(bundle);
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        delegate.logEvent(origin, name, bundle);
    }

    @Override
    public long generateId() {
        return delegate.generateId();
    }

    @Override
    public String getInstanceId() {
        // Forwarded to getInstanceId only; the delegate decides whether it matches
        // getCachedInstanceId.
        return delegate.getInstanceId();
    }

    @Override
    public String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public String getCachedInstanceId() {
        return delegate.getCachedInstanceId();
    }

    @Override
    public int getMaxProperties(String name) {
        // No check on name happens here; any validation belongs to the delegate.
        return delegate.getMaxProperties(name);
    }
}
