/*
 * Checks that a request sent through UcrClient travels through the bound host service and comes
 * back with the factory's settings merged into its extras. The same request must also reach a
 * tracker that the factory names only by class. setUp binds the host service's binder in
 * Robolectric so the client's bindService connects in-process. The test then polls until the
 * result callback and the tracker have both seen the event.
 */
package app.remote;

import static com.anchorfree.sdk.VpnControlTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import binding.UcrHostService;
import instantiation.ClassSpec;
import http.TransportConnectTask;
import tracking.EventTracker;

@RunWith(RobolectricTestRunner.class)
public class UcrTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Robolectric would not deliver a binder for bindService on its own; registering the
        // service's onBind result lets the client connect.
        UcrHostService host = Robolectric.buildService(UcrHostService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UcrHostService.class),
                host.onBind(new Intent(app, UcrHostService.class)));
    }

    /** A tracker that the caller hands in, as the app's trackers are: it keeps what reaches it. */
    public static class RecordingTracker implements EventTracker {
        /**
         * The client creates the tracker from its class name, so the test cannot hold the
         * instance. State is kept in static fields, using thread-safe types because tracking may
         * run off the test thread.
         */
        static final List<String> TRACKED = new CopyOnWriteArrayList<>();
        static volatile String config;

        @Override
        public String getKey() {
            return "recording";
        }

        @Override
        public void init(Context context, String serviceId, RemoteStorage storage, String config, TransportConnectTask http) {
            RecordingTracker.config = config;
        }

        @Override
        public void track(String name, String category, String id, Bundle event) {
            // One string captures the event name and both merged values, so a single contains()
            // check proves the merge.
            TRACKED.add(name + ":" + event.getString("app") + ":" + event.getString("country"));
        }

        @Override
        public void upload() {
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void eventsGetTheSettingsMergedAndReachTheTrackers() throws Exception {
        // The builder fields are cast to the collection types the test fills. "app" becomes a
        // setting merged into every event. The delegate list names the tracker class, and the
        // logger entry keyed "recording" (the tracker's key) becomes the config string passed to
        // its init.
        ClientFactory builder = new ClientFactory();
        ((Map<String, String>) builder.apiClient).put("app", "screenmirror");
        ((List<ClassSpec<?>>) builder.delegate).add(new ClassSpec<>(RecordingTracker.class.getName()));
        ((Map<String, String>) builder.logger).put("recording", "{\"level\":1}");
        UcrClient client = new UcrClient(app, "vpn", new ServiceConfig(builder));

        List<Bundle> results = new CopyOnWriteArrayList<>();
        Bundle extras = new Bundle();
        extras.putString("country", "US");
        client.runRequest("connect", extras, "vpn", results::add);
        // Waits for both because the result and the tracker call arrive independently.
        await(() -> results.size() == 1 && RecordingTracker.TRACKED.contains("connect:screenmirror:US"));
        assertEquals("US", results.get(0).getString("country"));
        assertEquals("screenmirror", results.get(0).getString("app"));
        assertEquals("{\"level\":1}", RecordingTracker.config);
    }
}
