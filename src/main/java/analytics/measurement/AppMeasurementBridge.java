/*
 * Adapts a measurement runtime to the MeasurementApi calls, passing most of them on to the
 * runtime's helper, exposure tracker, id source or screen tracker. The two property readers post a
 * task to the runtime's scheduler and block for up to 5000 ms for its result. They refuse to run
 * on the scheduler's worker thread or on the main thread, logging an error and returning an empty
 * result instead. The helper is captured once in the constructor and most methods reuse it, while
 * clearConditionalUserProperty asks the runtime for it again on each call.
 */
package analytics.measurement;

import android.os.Bundle;

import threads.ThreadChecker;

import measure.ConditionalPropertiesTask;
import measure.LogChannel;
import measure.MeasurementHelper;
import measure.MeasurementRuntime;
import measure.PropertyConverter;
import measure.RuntimeComponent;
import measure.ScreenInfo;
import measure.UserPropertiesTask;
import measure.UserProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;

public final class AppMeasurementBridge extends MeasurementServiceBase {
    public final MeasurementRuntime appMeasurement;
    public final MeasurementHelper measurementHelper;

    public AppMeasurementBridge(MeasurementRuntime appMeasurement) {
        super();
        // Fails fast with "null reference" before the next line reads the helper from the runtime.
        Objects.requireNonNull(appMeasurement, "null reference");
        this.appMeasurement = appMeasurement;
        this.measurementHelper = appMeasurement.helper();
    }

    @Override
    public void beginExposure(String name) {
        // Start and end of an exposure are both stamped with the runtime clock's elapsed time, so
        // the two values can be compared with each other.
        this.appMeasurement.exposureTracker().begin(name, appMeasurement.clock.elapsedTime());
    }

    @Override
    public void endExposure(String name) {
        this.appMeasurement.exposureTracker().end(name, appMeasurement.clock.elapsedTime());
    }

    @Override
    public void clearConditionalUserProperty(String origin, String name, Bundle bundle) {
        this.appMeasurement.helper().clearConditionalProperty(origin, name, bundle);
    }

    @Override
    public List getConditionalUserProperties(String origin, String name) {
        MeasurementHelper helper = this.measurementHelper;
        ArrayList list;
        // The blocking wait below needs the worker thread to run the task, so a call made from
        // that thread is turned away with an empty list.
        if (helper.runtime.scheduler().isWorkerThread()) {
            helper.runtime.logger().errorChannel.log("Cannot get conditional user properties from analytics worker thread");
            list = new ArrayList<>(0);
        } else {
            Objects.requireNonNull(helper.runtime);
            // Rejected on the main thread so that the UI thread is never held for up to 5000 ms.
            if (ThreadChecker.isMainThread()) {
                helper.runtime.logger().errorChannel.log("Cannot get conditional user properties from main thread");
                list = new ArrayList<>(0);
            } else {
                AtomicReference reference = new AtomicReference<>();
                // runAndWait leaves the task's result in the reference, waiting up to 5000 ms, and
                // a reference that is still null afterwards is treated as a timeout.
                helper.runtime.scheduler().runAndWait(reference, 5000L, "get conditional user properties",
                        new ConditionalPropertiesTask(helper, reference, origin, name, 0));
                List result = (List) reference.get();
                if (result == null) {
                    helper.runtime.logger().errorChannel.logValue("Timed out waiting for get conditional user properties", null);
                    list = new ArrayList<>();
                } else {
                    list = PropertyConverter.convertList(result);
                }
            }
        }
        return list;
    }

    @Override
    public Map getUserProperties(String origin, String name, boolean includeInternal) {
        MeasurementHelper helper = this.measurementHelper;
        LogChannel channel;
        String message;
        if (helper.runtime.scheduler().isWorkerThread()) {
            channel = helper.runtime.logger().errorChannel;
            message = "Cannot get user properties from analytics worker thread";
            channel.log(message);
        } else {
            Objects.requireNonNull(helper.runtime);
            // The thread checks match getConditionalUserProperties, but the condition is inverted
            // so that the success path sits in the first branch.
            if (!ThreadChecker.isMainThread()) {
                AtomicReference reference = new AtomicReference<>();
                helper.runtime.scheduler().runAndWait(reference, 5000L, "get user properties",
                        new UserPropertiesTask(helper, reference, origin, name, includeInternal));
                List result = (List) reference.get();
                if (result != null) {
                    ArrayMap map = new ArrayMap<>(result.size());
                    // Properties whose value is null are left out, so the map can be smaller than
                    // the list, and a repeated name keeps the value seen last.
                    for (UserProperty property : (List<UserProperty>) result) {
                        Object value = property.getValue();
                        if (value != null) {
                            map.put(property.name, value);
                        }
                    }
                    return map;
                }
                // The includeInternal flag is logged as the value, then control falls through to
                // the empty map.
                helper.runtime.logger().errorChannel.logValue("Timed out waiting for handle get user properties, includeInternal", includeInternal);
            } else {
                channel = helper.runtime.logger().errorChannel;
                message = "Cannot get user properties from main thread";
                channel.log(message);
            }
        }
        // Each rejected or timed-out call ends here with the immutable empty map from
        // Collections.emptyMap.
        return Collections.emptyMap();
    }

    @Override
    public void setConditionalUserProperty(Bundle bundle) {
        // Conditional properties are stamped with the wall-clock current time, unlike exposures,
        // which use elapsed time.
        this.measurementHelper.setConditionalProperty(bundle, measurementHelper.runtime.clock.currentTime());
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        measurementHelper.logEvent(origin, name, bundle);
    }

    @Override
    public long generateId() {
        return this.appMeasurement.idSource().nextId();
    }

    @Override
    public String getInstanceId() {
        // Returns the same cached id as getCachedInstanceId.
        return this.measurementHelper.getCachedId();
    }

    @Override
    public String getCurrentScreenClass() {
        ScreenInfo screen = this.measurementHelper.runtime.screenTracker().currentScreen;
        // Null when the screen tracker holds no current screen.
        return screen != null ? screen.screenClass : null;
    }

    @Override
    public String getCurrentScreenName() {
        ScreenInfo screen = this.measurementHelper.runtime.screenTracker().currentScreen;
        return screen != null ? screen.screenName : null;
    }

    @Override
    public String getCachedInstanceId() {
        return this.measurementHelper.getCachedId();
    }

    @Override
    public int getMaxProperties(String name) {
        RuntimeComponent component = this.measurementHelper;
        Objects.requireNonNull(component);
        // An empty name throws IllegalArgumentException from Preconditions.checkNotEmpty; any
        // other name gets the fixed limit of 25.
        Preconditions.checkNotEmpty(name);
        Objects.requireNonNull(component.runtime);
        return 25;
    }
}
