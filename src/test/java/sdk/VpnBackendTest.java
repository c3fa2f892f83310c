/*
 * Tests the VPN partner backend client under Robolectric against a local VpnBackendServer that
 * each test starts at the app's configured backend URL. The asynchronous PartnerBackend calls are
 * made synchronous by await, which passes an Outcome as the callback and blocks until it is done.
 * The loggedIn helper logs in anonymously first. reportTraffic posts usage straight to the server
 * so the account crosses its limit without going through the client. The tests cover token
 * storage, refusal of an unknown carrier, the traffic cutoff, the country lists, credentials, and
 * a stopped server.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.VpnControlTest;
import com.anchorfree.sdk.VpnControlTest.Outcome;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.renrorel.screenstream.screenmirror.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.function.Consumer;

import account.LoginResult;
import account.TrafficInfo;
import app.sdk.support.CredentialsRequest;
import app.sdk.support.SdkInitProvider;
import auth.AuthMethod;
import callbacks.ResultCallback;
import config.Credentials;
import errors.NetworkError;
import errors.VpnError;
import model.ServerCountry;
import region.Country;
import standin.VpnBackendServer;

@RunWith(RobolectricTestRunner.class)
public class VpnBackendTest {
    /**
     * The carrier id the server accepts; login stores its preference keys with this id as a
     * suffix.
     */
    private static final String CARRIER = "screenmirror_free";
    private Context context;
    private String url;
    private VpnBackendServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        url = context.getString(R.string.vpn_backend_url);
        // start() returns the server itself, so the field holds the running instance that tearDown
        // stops.
        server = new VpnBackendServer(url).start();
        // Registers SdkInitProvider under the app's authority before any test builds a backend.
        Robolectric.setupContentProvider(SdkInitProvider.class, "com.renrorel.screenstream.screenmirror.sdk-init");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call builds a ClientInfo with one base URL and the given carrier, then returns the
     * backend of the VpnSdk instance for that client.
     */
    private static com.anchorfree.sdk.PartnerBackend backend(String baseUrl, String carrier) {
        ClientInfo.Builder client = ClientInfo.newBuilder();
        client.carrierId = carrier;
        client.urls.add(baseUrl);
        return VpnSdk.getInstance(client.build()).backend();
    }

    /**
     * The Outcome serves as the ResultCallback. The call must be started before waiting, and the
     * wait polls until the callback marks the Outcome done. The caller then reads result or error
     * from it.
     */
    private static <T> Outcome<T> await(Consumer<ResultCallback<T>> call) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>();
        call.accept(outcome);
        VpnControlTest.await(() -> outcome.done);
        return outcome;
    }

    private com.anchorfree.sdk.PartnerBackend loggedIn() throws Exception {
        com.anchorfree.sdk.PartnerBackend backend = backend(url, CARRIER);
        // The explicit type argument is needed because the lambda alone does not fix T.
        assertNotNull(VpnBackendTest.<LoginResult>await(cb -> backend.login(new AuthMethod("anonymous"), cb)).result);
        return backend;
    }

    /**
     * Sends a form body of access_token and bytes to /vpn/traffic. setDoOutput(true) makes
     * HttpURLConnection send it as a POST.
     */
    private void reportTraffic(String token, long bytes) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/vpn/traffic").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("access_token=" + token + "&bytes=" + bytes).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code also completes the request, so the traffic is recorded before
        // this returns.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void anonymousLoginSavesTokenAndUnknownCarrierIsRefused() throws Exception {
        com.anchorfree.sdk.PartnerBackend backend = backend(url, CARRIER);
        Outcome<LoginResult> login = await(cb -> backend.login(new AuthMethod("anonymous"), cb));
        SharedPreferences prefs = context.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE);
        // The token is stored in "sdk_prefs" under "hydra_access_token:" followed by the carrier.
        assertEquals(login.result.accessToken, prefs.getString("hydra_access_token:" + CARRIER, null));
        assertEquals("anonymous", prefs.getString("hydra_login_type:" + CARRIER, null));

        com.anchorfree.sdk.PartnerBackend stranger = backend(url, "unknown_carrier");
        Outcome<LoginResult> refused = await(cb -> stranger.login(new AuthMethod("anonymous"), cb));
        assertTrue(refused.error instanceof PartnerApiException);
        // getContent gives the server's error code as a string.
        assertEquals("NOT_AUTHORIZED", ((PartnerApiException) refused.error).getContent());
    }

    @Test
    public void accessHoldsUntilTrafficPassesTheLimit() throws Exception {
        com.anchorfree.sdk.PartnerBackend backend = loggedIn();
        assertTrue(VpnBackendTest.<Boolean>await(backend::checkAccess).result);
        // 104857600 bytes is 100 × 1024 × 1024, or 100 MiB. After this report, used equals limit
        // and access is already denied, so reaching the limit counts as passing it.
        reportTraffic(backend.provider.token(), 104857600);
        assertFalse(VpnBackendTest.<Boolean>await(backend::checkAccess).result);
        TrafficInfo traffic = VpnBackendTest.<TrafficInfo>await(backend::requestTraffic).result;
        assertEquals(104857600, traffic.getTrafficUsed());
        assertEquals(104857600, traffic.getTrafficLimit());
        assertFalse(traffic.isUnlimited());
    }

    @Test
    public void countriesCarryThePremiumFlagsAndAFreeCountryGetsCredentials() throws Exception {
        com.anchorfree.sdk.PartnerBackend backend = loggedIn();
        List<ServerCountry> countries = VpnBackendTest.<List<ServerCountry>>await(backend::loadCountries).result;
        // The server lists four countries: US at index 0 is free and the country at index 2 is
        // premium.
        assertEquals(4, countries.size());
        assertEquals("US", countries.get(0).country.getCode());
        assertFalse(countries.get(0).premium);
        assertTrue(countries.get(2).premium);
        List<Country> locations = VpnBackendTest.<List<Country>>await(backend::loadLocations).result;
        assertEquals(Arrays.asList("US", "DE", "JP", "GB"), locations.stream().map(Country::getCode).collect(Collectors.toList()));

        // A free country gives credentials whose username is the session's access token.
        Credentials free = VpnBackendTest.<Credentials>await(cb -> backend.credentials(new CredentialsRequest("US", "hydra", "m_ui"), cb)).result;
        assertEquals(backend.provider.token(), free.username);
        assertFalse(free.servers.isEmpty());
    }

    @Test
    public void serverDownGivesNetworkError() throws Exception {
        // The server is stopped before login so the request finds no listener and fails as a
        // NetworkError.
        server.stop();
        com.anchorfree.sdk.PartnerBackend backend = backend(url, CARRIER);
        VpnError error = VpnBackendTest.<LoginResult>await(cb -> backend.login(new AuthMethod("anonymous"), cb)).error;
        assertTrue(error instanceof NetworkError);
        // Restarted so that tearDown has a running server to stop, as in the other tests.
        server = new VpnBackendServer(url).start();
    }
}
