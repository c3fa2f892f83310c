/*
 * Checks that the SDK reports VPN state and traffic only through a bound VPN service. Setup starts
 * the SDK init provider and takes the shared core. Both tests turn what their callbacks report
 * into strings in one list, then wait with await until the list reaches an expected size before
 * asserting. The first test asks for the state before and after binding. The second registers core
 * listeners, starts listening to the service, and then drives state and traffic changes through
 * the bound service's controller and listeners fields.
 */
package com.anchorfree.vpnsdk.vpnservice;

import static com.anchorfree.sdk.VpnControlTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.anchorfree.sdk.SdkCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sdk.support.SdkInitProvider;
import app.transport.VpnState;
import callbacks.ResultCallback;
import callbacks.VpnStateListener;
import errors.ServiceBindException;
import errors.VpnError;
import sdk.VpnSdk;

@RunWith(RobolectricTestRunner.class)
public class VpnServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests poll this list's size with await while callbacks append to it, so a copy-on-write
     * list is used. Each entry is a state name, an error's simple class name, "error", or a
     * traffic line.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private SdkCore core;

    @Before
    public void setUp() {
        // Robolectric does not start manifest providers on its own, so the init provider is set up
        // under its authority before the core singleton is fetched.
        Robolectric.setupContentProvider(SdkInitProvider.class, "com.renrorel.screenstream.screenmirror.sdk-init");
        core = SdkCore.getInstance();
    }

    /** The host's part: Robolectric starts no service for bindService, so the test binds it. */
    private AFVpnService bindService() {
        return com.anchorfree.sdk.VpnControlTest.bindService(app);
    }

    /**
     * Turns a one-shot result into a list entry: the state's enum name on success, or the error's
     * simple class name on failure. Assertions can then compare plain strings.
     */
    private ResultCallback<VpnState> stateInto(List<String> into) {
        return new ResultCallback<VpnState>() {
            @Override
            public void success(VpnState state) {
                into.add(state.name());
            }

            @Override
            public void failure(VpnError error) {
                into.add(error.getClass().getSimpleName());
            }
        };
    }

    @Test
    public void vpnStateComesFromTheBoundService() throws Exception {
        // No service is bound yet, so the query fails and the first entry is the bind exception's
        // simple class name.
        VpnSdk.getVpnState(stateInto(heard));
        await(() -> heard.size() == 1);
        assertEquals(ServiceBindException.class.getSimpleName(), heard.get(0));

        // After binding, the same query succeeds, and with nothing started it reports IDLE as the
        // second entry.
        bindService();
        VpnSdk.getVpnState(stateInto(heard));
        await(() -> heard.size() == 2);
        assertEquals("IDLE", heard.get(1));
    }

    private void listen() {
        core.stateListeners.add(new VpnStateListener() {
            @Override
            public void onStateChanged(VpnState state) {
                heard.add(state.name());
            }

            @Override
            public void onError(VpnError error) {
                heard.add("error");
            }
        });
        // A traffic report becomes a single string, so onTraffic(100, 200) is recorded as "tx 100
        // rx 200".
        core.trafficListeners.add((tx, rx) -> heard.add("tx " + tx + " rx " + rx));
    }

    @Test
    public void coreListenersHearTheCurrentValueThenEachChange() throws Exception {
        AFVpnService service = bindService();
        listen();
        // Listening delivers the current values before any change: IDLE and zero traffic, two
        // entries in all. The test uses containsAll, so it does not depend on their order.
        core.listenToService();
        await(() -> heard.size() == 2);
        assertTrue(heard.containsAll(Arrays.asList("IDLE", "tx 0 rx 0")));
        // Each change made on the service side adds one entry, which brings the count to four. The
        // two new entries are then checked in order.
        service.controller.setState(VpnState.CONNECTING_VPN, true);
        service.listeners.onTraffic(100, 200);
        await(() -> heard.size() == 4);
        assertEquals(Arrays.asList("CONNECTING_VPN", "tx 100 rx 200"), heard.subList(2, 4));
    }
}
