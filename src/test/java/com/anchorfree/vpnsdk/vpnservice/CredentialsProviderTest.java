/*
 * Robolectric test of the credentials provider. After an anonymous login against a local backend
 * server, a get_credentials call for a free country must return a VPN config whose first server is
 * the backend address, whose user is the login token, and which has a device field. setUp starts
 * the server and three of the providers; tearDown stops the server. The test also reads the
 * service config through RemoteConfigFetchTask and expects its transports to be an empty JSON
 * array.
 */
package com.anchorfree.vpnsdk.vpnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrorel.screenstream.screenmirror.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.LoginResult;
import app.sdk.support.RemoteConfigFetchTask;
import app.sdk.support.SdkInitProvider;
import auth.AuthMethod;
import callbacks.ResultCallback;
import errors.VpnError;
import sdk.VpnSdk;
import standin.VpnBackendServer;
import v4.VpnConfigReader;
import v4.VpnServiceConfig;

@RunWith(RobolectricTestRunner.class)
public class CredentialsProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private VpnBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new VpnBackendServer(app.getString(R.string.vpn_backend_url)).start();
        // The host starts the manifest's providers; Robolectric only starts them on demand.
        Robolectric.setupContentProvider(SdkInitProvider.class, "com.renrorel.screenstream.screenmirror.sdk-init");
        Robolectric.setupContentProvider(CredentialsContentProvider.class, "com.renrorel.screenstream.screenmirror.credentials");
        Robolectric.setupContentProvider(VpnConfigProvider.class, "com.renrorel.screenstream.screenmirror.vpnconfig");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String login() throws Exception {
        ClientInfo.Builder client = ClientInfo.newBuilder();
        client.carrierId = "screenmirror_free";
        client.urls.add(app.getString(R.string.vpn_backend_url));
        // A one-slot array lets the anonymous callback hand back the token. A failure stores
        // "failed", so the wait ends at once.
        String[] token = {null};
        VpnSdk.getInstance(client.build()).backend().login(new AuthMethod("anonymous"), new ResultCallback<LoginResult>() {
            @Override
            public void success(LoginResult result) {
                token[0] = result.accessToken;
            }

            @Override
            public void failure(VpnError error) {
                token[0] = "failed";
            }
        });
        // Polls for up to 10 s, idling the main looper each round; if no callback arrives, the
        // method returns null.
        for (long end = System.currentTimeMillis() + 10_000; token[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return token[0];
    }

    private Bundle credentials(String country) {
        Bundle extras = new Bundle();
        extras.putString("virtualLocation", country);
        extras.putString("reason", "m_ui");
        // The provider is reached through ContentResolver.call with the method get_credentials,
        // and the location and reason go in the extras bundle.
        return app.getContentResolver().call(CredentialsContentProvider.uri(app), "get_credentials", null, extras);
    }

    @Test
    public void freeCountryGivesATemplateConfig() throws Exception {
        String token = login();
        Bundle free = credentials("US");
        assertNull(free.getSerializable("error"));
        JsonObject hydra = new Gson().fromJson(free.getString("vpn_config"), JsonObject.class).getAsJsonObject("hydra");
        assertEquals("127.0.0.1", hydra.getAsJsonArray("servers").get(0).getAsString());
        // The user field must equal the token from login, which ties the credentials to that
        // session.
        assertEquals(token, hydra.get("user").getAsString());
        assertTrue(hydra.has("device"));

        // The task's result is cast to VpnServiceConfig; its transports field is a JSON string,
        // here an empty array.
        VpnServiceConfig serviceConfig = (VpnServiceConfig) new RemoteConfigFetchTask(new VpnConfigReader(app), 1).call();
        assertEquals("[]", serviceConfig.transports);
    }
}
