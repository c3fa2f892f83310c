/*
 * Robolectric tests for the ads code's dependency providers, callbacks, failure handlers, database
 * and dialog glue, notification payloads and custom-tab session connection. Each test builds the
 * pieces by hand, with small lambdas in place of their dependencies, and checks what they pass on
 * or produce. Robolectric's shadows install a package, capture started activities and supply the
 * application context.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import androidx.core.app.BundleCompat;

import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import util.CustomTabLauncher;

@RunWith(RobolectricTestRunner.class)
public class ProvidersAndGlueTest {
    /**
     * The Robolectric application, used wherever a Context is needed.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void providersGiveTheirProductForEachKind() {
        // Runs any task at once on the calling thread.
        Executor executor = Runnable::run;
        Config config = new Config(new Bundle());
        TimeSource time = new TimeSource();
        EventBus bus = new EventBus();
        Provider policy = ThreadPolicy::new;
        // The final int picks what the factory builds: 0 gives the request service and 1 the
        // loader service, and the two take their suppliers in a different order.
        AdRequestService request = (AdRequestService) new ComponentFactory(policy, () -> app, () -> executor, () -> bus,
                new TimeSourceModule(time), new ConfigModule(config), null, 0).get();
        assertSame(app, request.context);
        assertSame(config, request.config);
        assertSame(time, request.timeSource);
        SettingsLoader loader = new SettingsLoader();
        AdLoaderService service = (AdLoaderService) new ComponentFactory(() -> app, new ConfigModule(config), new TimeSourceModule(time),
                () -> executor, () -> loader, () -> bus, null, 1).get();
        assertSame(loader, service.loader);
        assertSame(bus, service.bus);
        SettingsStore store = new SettingsStore();
        // The context-service factory passes the given store through unchanged.
        assertSame(store, ((ContextService) new ContextServiceFactory(() -> app, () -> store, new ConfigModule(config)).get()).store);

        Credential credential = new Credential();
        assertSame(credential, new CredentialProvider(new CredentialModule(credential)).get());
        try {
            // A module holding null makes the provider throw NullPointerException instead of
            // returning null.
            new CredentialProvider(new CredentialModule(null)).get();
            throw new AssertionError("a null credential was provided");
        } catch (NullPointerException expected) {
        }
        // The int selects the product: 0 the module's value, 1 its component, 2 an empty set, and
        // 3 a signal source on the shared background executor.
        assertEquals("v", new ModuleProvider(new AdModule("v"), 0).get());
        AdComponent component = new AdComponent() { };
        assertSame(component, new ModuleProvider(new ComponentModule(component), 1).get());
        assertEquals(Collections.emptySet(), new ModuleProvider(null, 2).get());
        assertSame(ExecutorPool.background, ((ExecutorSignalSource) new ModuleProvider(null, 3).get()).executor);
        // SwitchProvider takes no module, so its int alone decides the product.
        assertTrue(new SwitchProvider(0).get() instanceof AdStateHolder);
        assertEquals("banner", new SwitchProvider(1).get());
        assertEquals(1005, ((AdSlotSpec) new SwitchProvider(2).get()).kind);
        assertTrue(new SwitchProvider(3).get() instanceof SignalDefaults);
        Response response = new Response();
        assertSame(response, ResponseUnwrapper.INSTANCE.apply(response));
    }

    @Test
    public void callbacksAndFailureHandlers() throws Exception {
        List<Object> got = new ArrayList<>();
        AdIdCallback idCallback = new AdIdCallback() {
            @Override
            public void onResult(adid.AdIdClient.Info info) {
                got.add(info.id);
            }

            @Override
            public void onError(Exception error) {
                got.add(error.getClass().getSimpleName());
            }
        };
        // Before the gms package is installed, the task reports an error named
        // PlayServicesException. After the package is installed through the shadow package
        // manager, two runs give the same id.
        new AdIdInfoTask(app, idCallback).run();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        new AdIdInfoTask(app, idCallback).run();
        new AdIdInfoTask(app, idCallback).run();
        assertEquals("PlayServicesException", got.get(0));
        assertEquals("the same id each time", got.get(1), got.get(2));

        AdListenerForwarder forwarder = new AdListenerForwarder();
        List<String> heard = new ArrayList<>();
        forwarder.setDelegate(new AdListener() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }
        });
        forwarder.onAdLoaded();
        AdResultHandler result = new AdResultHandler(new AdResultHandler.RequestConfig(1));
        forwarder.setResultHandler(result);
        // The first failure has no message, so the handler builds one from the code, "3: No
        // fill."; the second failure does not replace the reported result.
        forwarder.onFailure(3, null);
        forwarder.onFailure(2, "second");
        assertEquals(Collections.singletonList("loaded"), heard);
        assertTrue(result.reported);
        try {
            result.completion.get();
            throw new AssertionError("the request did not fail");
        } catch (java.util.concurrent.ExecutionException e) {
            assertEquals("reported once, with the described code", "3: No fill.", e.getCause().getMessage());
        }
        // Only has to accept an event without throwing.
        new NoOpListener().onAdEvent(new AdEventInfo());

        AdContext adContext = new AdContext(app, "sdk");
        // On failure the app-set id handler returns info with a null id and scope -1, and the
        // trustless-token handler returns null. Both report the failure under their signal's name.
        AppSetIdInfo fallback = (AppSetIdInfo) new AppSetIdFailureHandler(new AppSetIdSignalSource(adContext)).apply(new IllegalStateException());
        assertNull(fallback.id);
        assertEquals(-1, fallback.scope);
        assertNull(new TrustlessTokenFailureHandler(new TrustlessTokenSignalSource(adContext)).apply(new IllegalStateException()));
        assertTrue(ExceptionReporter.reported.containsAll(java.util.Arrays.asList("AppSetIdInfoGmscoreSignal", "TrustlessTokenSignal")));

        AdLoaderState state = new AdLoaderState();
        int[] calls = {0};
        // Without a listener the task skips the call; once a listener is set, the call runs.
        new RemoteCallTask(state, () -> calls[0]++).run();
        state.listener = new Object();
        new RemoteCallTask(state, () -> calls[0]++).run();
        assertEquals("only with a listener", 1, calls[0]);

        List<Object> delivered = new ArrayList<>();
        AdRequestContext requestContext = new AdRequestContext(new ResponseConfig("data"));
        // Even on failure the dispatcher delivers what the mapping function returns for the
        // request context, here the response data "data".
        new ResultDispatcher(requestContext, delivered::add, (context, ad, data) -> context == requestContext ? data : null)
                .onFailure(new client.AdErrorInfo(3, "No fill"));
        assertEquals(Collections.singletonList("data"), delivered);
    }

    @Test
    public void databaseDialogAndPreload() throws Exception {
        DatabaseProvider database = new DatabaseProvider(app);
        // Kind 0 opens the database, and the offline-signal table already exists then, since the
        // insert below succeeds.
        SQLiteDatabase db = (SQLiteDatabase) new DatabaseCallable(database, 0).call();
        new OfflineSignalDbCallback(d -> d.execSQL("INSERT INTO offline_signal_contents VALUES ('k', 'v')")).onSuccess(db);
        // A failing action does not escape onSuccess, or the test would stop here.
        new OfflineSignalDbCallback(d -> { throw new IllegalStateException("logged"); }).onSuccess(db);
        // Kind 1 takes a cache request instead and returns its name and settings value in a
        // result.
        CacheResult cache = (CacheResult) new DatabaseCallable(new CacheRequest("name", new CacheRequest.Settings(7)), 1).call();
        assertEquals("name", cache.name);
        assertEquals(7, cache.settings);

        List<Object> logged = new ArrayList<>();
        boolean[] acted = {false};
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A click on button index 0 deletes the entry for key "k", logs a map with dialog_action
        // "dismiss" and runs the follow-up action.
        new DialogClickListener(database, "k", new SignalCollector(), activity, logged::add, () -> acted[0] = true).onClick(null, 0);
        try (android.database.Cursor rows = db.rawQuery("SELECT * FROM offline_signal_contents", null)) {
            assertEquals("the entry is deleted", 0, rows.getCount());
        }
        assertEquals("dismiss", ((java.util.Map) logged.get(0)).get("dialog_action"));
        assertTrue(acted[0]);

        // The signals string is parsed into a JSON object. With a null first argument, base_url
        // comes out empty, and the function's own input does not show up in the fields checked.
        ListenableFuture future = new PreloadRequestBuilder(null, "body", "{\"s\":1}").apply("ignored");
        JSONObject json = (JSONObject) future.get();
        assertEquals("body", json.getJSONObject("response").getString("body"));
        assertEquals(1, json.getJSONObject("request").getJSONObject("signals").getInt("s"));
        assertEquals("", json.getJSONObject("request").getString("base_url"));
    }

    @Test
    public void notificationPayloadKinds() throws Exception {
        // Kind 0 wraps an output stream whose bytes come back Base64-encoded from toString, so
        // "hi" gives "aGk=".
        NotificationPayload writer = new NotificationPayload(0);
        ((OutputStream) writer.secondary).write("hi".getBytes());
        assertEquals("aGk=", writer.toString());
        assertTrue(new NotificationPayload(4).primary instanceof java.util.concurrent.atomic.AtomicBoolean);

        // The URL in the custom JSON is trimmed of spaces before parsing. A payload with a URL
        // reports false from shouldOpenUrl, and one without reports true.
        NotificationPayload opened = new NotificationPayload(app, new JSONObject().put("custom", "{\"u\":\"  https://example.com/x \"}"));
        assertEquals(Uri.parse("https://example.com/x"), opened.getUrl());
        assertFalse(opened.shouldOpenUrl());
        assertTrue(new NotificationPayload(app, new JSONObject().put("custom", "{}")).shouldOpenUrl());

        List<client.AdErrorInfo> failures = new ArrayList<>();
        // Kind 1 passes an API error to the failure callback as AdErrorInfo and keeps its code, 3.
        new NotificationPayload((AdFailureCallback) failures::add, null, 1).onError(new api.AdError(3, "No fill"));
        assertEquals(3, failures.get(0).code);
    }

    @Test
    public void sessionConnectionOpensTheTabOnceTheBrowserServiceConnects() {
        List<String> calls = new ArrayList<>();
        // Records warmup and newSession, and its other methods return fixed defaults.
        ICustomTabsService.Stub browser = new ICustomTabsService.Stub() {
            @Override public boolean warmup(long flags) { calls.add("warmup"); return true; }
            @Override public boolean newSession(ICustomTabsCallback callback) { calls.add("session"); return true; }
            @Override public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> others) { return false; }
            @Override public Bundle extraCommand(String name, Bundle args) { return null; }
            @Override public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) { return false; }
            @Override public boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri origin) { return false; }
            @Override public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) { return 0; }
            @Override public boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri origin, Bundle extras) { return false; }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomTabsHelper helper = new CustomTabsHelper();
        helper.listener = new CustomTabLauncher(helper, activity, Uri.parse("https://example.com/offer"));
        // The connection is stored on the helper so the test can see it cleared after connecting.
        SessionServiceConnection connection = new SessionServiceConnection(helper, null);
        helper.connection = connection;
        ComponentName browserName = new ComponentName("com.example.browser", "Tabs");
        // Connecting warms the browser up, opens a session, lets the launcher start the tab and
        // then unbinds, leaving the helper's connection and session null.
        connection.onServiceConnected(browserName, browser);

        assertEquals(java.util.Arrays.asList("warmup", "session"), calls);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/offer"), tab.getData());
        // The started intent carries the session's binder under the custom-tabs session extra.
        assertTrue(BundleCompat.getBinder(tab.getExtras(), "android.support.customtabs.extra.SESSION") instanceof a.a_2.a_3);
        assertNull("unbound and cleared", helper.connection);
        assertNull(helper.session);
    }
}
