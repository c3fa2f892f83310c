package app.remote;

import static com.anchorfree.sdk.VpnControlTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.anchorfree.sdk.PrefsStoreImpl;
import com.renrorel.screenstream.screenmirror.R;

import org.junit.After;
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
import standin.VpnBackendServer;
import tracking.BackendEventTracker;

@RunWith(RobolectricTestRunner.class)
public class UcrTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private VpnBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new VpnBackendServer(app.getString(R.string.vpn_backend_url)).start();
        UcrHostService host = Robolectric.buildService(UcrHostService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UcrHostService.class),
                host.onBind(new Intent(app, UcrHostService.class)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void eventsGetTheSettingsMergedAndUploadAtMostOncePerInterval() throws Exception {
        ClientFactory builder = new ClientFactory();
        ((Map<String, String>) builder.apiClient).put("app", "screenmirror");
        ((List<ClassSpec<?>>) builder.delegate).add(new ClassSpec<>(BackendEventTracker.class.getName()));
        ((Map<String, String>) builder.logger).put("backend",
                "{\"url\":\"" + app.getString(R.string.vpn_backend_url) + "/ucr/events\",\"interval\":60000}");
        UcrClient client = new UcrClient(app, "vpn", new ServiceConfig(builder));

        List<Bundle> results = new CopyOnWriteArrayList<>();
        Bundle extras = new Bundle();
        extras.putString("country", "US");
        client.runRequest("connect", extras, "vpn", results::add);
        await(() -> results.size() == 1 && server.events().size() == 1);
        assertEquals("US", results.get(0).getString("country"));
        assertEquals("screenmirror", results.get(0).getString("app"));
        assertEquals("connect", server.events().get(0).get("event").getAsString());
        assertEquals("screenmirror", server.events().get(0).get("app").getAsString());
        await(() -> new PrefsStoreImpl(app).a("anchorfree:ucr:pref:upload-timevpn:backend", 0L) > 0);

        client.runRequest("disconnect", extras, "vpn", results::add);
        await(() -> results.size() == 2);
        Thread.sleep(300);
        assertEquals(1, server.events().size());
    }
}
