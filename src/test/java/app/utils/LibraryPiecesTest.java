/*
 * Tests assorted library pieces under Robolectric: config suppliers and a callback runnable,
 * banner ad layout, the measurement API and its threading rules, keyframe progress, suppressed
 * errors and file JSON decoding, a blocking analytics logger, data-collection and
 * elevation-overlay settings, and ad callback forms. offMainThread runs a call on a fresh
 * single-thread executor with a 10 s limit. The measurement reads need it because they return
 * nothing on the test's main thread. Each test builds its own objects; only the test app's
 * shadowed package info and shared preferences are changed in place.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import analytics.measurement.AppMeasurementBridge;
import analytics.measurement.MeasurementServiceDelegate;
import app.ads.b10;
import app.ads.ew;
import app.ads.vc0;
import app.ads.ym1;
import app.ads.zm1;
import app.animation.Keyframe;
import app.errors.SuppressedErrorHandler;
import composition.ErrorResult;
import files.FilePayload;
import measure.MeasurementRuntime;
import storage.json.FileJsonAdapter;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * Uses a new executor for each call; the 10 s limit on get fails the test with a
     * TimeoutException instead of hanging it.
     */
    private static <T> T offMainThread(java.util.concurrent.Callable<T> call) throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(call).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void suppliersGiveTheirFlagsAndCallbackRunnableHandsOnItsResponse() {
        // Default values expected from the two suppliers.
        assertEquals(false, AdConfigSupplier.INSTANCE.get());
        assertEquals(0, IntConfigSupplier.INSTANCE.get());
        List<Object> got = new ArrayList<>();
        byte[] body = {1, 2};
        Map<String, String> headers = Collections.singletonMap("k", "v");
        // run must pass the URL, status code, body and headers to the callback as given. The
        // identity checks show the body array and the header map are handed on, not copied.
        new CallbackRunnable("https://a", (url, code, error, bytes, map) -> {
            got.add(url);
            got.add(code);
            got.add(bytes);
            got.add(map);
        }, 204, null, body, headers).run();
        assertEquals("https://a", got.get(0));
        assertEquals(204, got.get(1));
        assertSame(body, got.get(2));
        assertSame(headers, got.get(3));
    }

    @Test
    public void bannerAdViewCentresItsAdChild() {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup banner = ads.banner.BannerAdViewAccess.create(context);
        View ad = new View(context);
        ad.setLayoutParams(new ViewGroup.LayoutParams(320, 50));
        banner.addView(ad);
        // With an exact width of 400 and a height of at most 200, the banner takes the full width
        // and the 50 px height of its ad child.
        banner.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(400, banner.getMeasuredWidth());
        assertEquals(50, banner.getMeasuredHeight());
        banner.layout(0, 0, 400, 50);
        // The 320 px child is centred in 400: (400 - 320) / 2 = 40 on the left, and 40 + 320 = 360
        // on the right.
        assertEquals(40, ad.getLeft());
        assertEquals(360, ad.getRight());

        ad.setVisibility(View.GONE);
        // With the child gone and no exact width, the expected height is 0.
        banner.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals("no ad and no size: nothing to show", 0, banner.getMeasuredHeight());
    }

    @Test
    public void measurementCallsReachTheRuntime() throws Exception {
        // Runtime, bridge and delegate are chained, so calls on api reach runtime, whose helper(),
        // exposureTracker() and scheduler() expose the recorded state.
        MeasurementRuntime runtime = new MeasurementRuntime();
        AppMeasurementBridge bridge = new AppMeasurementBridge(runtime);
        MeasurementServiceDelegate api = new MeasurementServiceDelegate(bridge);

        api.logEvent("app", "level_up", new Bundle());
        // The event name is stored under the _n key of the logged bundle.
        assertEquals("level_up", runtime.helper().events.get(0).getString("_n"));
        api.beginExposure("exp");
        api.endExposure("exp");
        assertTrue(runtime.exposureTracker().exposedMs.containsKey("exp"));
        assertTrue(api.generateId() != api.generateId());
        assertEquals(api.getInstanceId(), api.getCachedInstanceId());
        // 25 is the expected limit for any origin.
        assertEquals(25, api.getMaxProperties("any"));

        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "plan");
        property.putString("value", "gold");
        // Two conditional properties are set, plan = gold and coins = 5, and coins is then
        // cleared.
        api.setConditionalUserProperty(property);
        Bundle other = new Bundle(property);
        other.putString("name", "coins");
        other.putLong("value", 5);
        api.setConditionalUserProperty(other);
        api.clearConditionalUserProperty("app", "coins", null);

        // Reads on the test's main thread return empty results.
        assertTrue("not on the main thread", api.getConditionalUserProperties("app", "").isEmpty());
        assertTrue(api.getUserProperties("app", "", false).isEmpty());
        // Off the main thread, the prefix "pl" finds plan and its value.
        List conditional = offMainThread(() -> api.getConditionalUserProperties("app", "pl"));
        assertEquals(1, conditional.size());
        assertEquals("gold", ((Bundle) conditional.get(0)).getString("value"));
        Map user = offMainThread(() -> api.getUserProperties("app", "", false));
        assertEquals("the cleared property has no value and is dropped", Collections.singletonMap("plan", "gold"), user);

        AtomicReference<List> fromWorker = new AtomicReference<>();
        // runAndWait runs the task on the worker, which reads from the worker thread itself and
        // then notifies on fromWorker. That read comes back empty because the worker can't wait
        // for itself.
        runtime.scheduler().runAndWait(fromWorker, 5000, "worker", () -> {
            synchronized (fromWorker) {
                fromWorker.set(api.getConditionalUserProperties("app", ""));
                fromWorker.notifyAll();
            }
        });
        assertTrue("the worker thread can't wait for itself", fromWorker.get().isEmpty());

        CountDownLatch hold = new CountDownLatch(1);
        // This task blocks the worker on the latch, with a 1 ms wait, so runAndWait returns while
        // the worker stays busy.
        runtime.scheduler().runAndWait(new AtomicReference<>(), 1, "hold the worker", () -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        // A read queued behind the busy worker times out and comes back empty. The 4900 ms lower
        // bound leaves room for timer slack around a 5 s wait.
        long start = System.nanoTime();
        assertTrue(offMainThread(() -> api.getConditionalUserProperties("app", "")).isEmpty());
        // The worker is released only after the read has returned, so its full wait falls inside
        // the measured time.
        hold.countDown();
        assertTrue("a busy worker is waited for 5 s", System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(4900));
    }

    @Test
    public void keyframesErrorsAndFileJson() throws Exception {
        // Composition running from frame 0 to 100, so frame f maps to progress f / 100.
        ErrorResult composition = new ErrorResult(0, 100);
        Keyframe<Float> plain = new Keyframe<>(composition, 0f, 1f, null, 10, 30f);
        // Start frame 10 gives progress 0.1 and end frame 30 gives 0.3.
        assertEquals(0.1f, plain.getStartProgress(), 1e-6);
        assertEquals(0.3f, plain.getEndProgress(), 1e-6);
        // 0.2 lies inside, while 0.3, the end itself, counts as outside.
        assertTrue(plain.containsProgress(0.2f));
        assertFalse(plain.containsProgress(0.3f));
        // The form with two interpolators, both null, keeps end frame 30 and reports no
        // interpolator.
        Keyframe<Float> split = new Keyframe<>(composition, 0f, 1f, null, null, 10, 30f);
        assertEquals("the x/y form keeps its end frame", 0.3f, split.getEndProgress(), 1e-6);
        assertTrue(split.hasNoInterpolator());

        IllegalStateException thrown = new IllegalStateException("first");
        // The second exception is attached to the first as a suppressed exception.
        new SuppressedErrorHandler().addSuppressed(thrown, new RuntimeException("second"));
        assertEquals("second", thrown.getSuppressed()[0].getMessage());

        // The unknown extra field is skipped, and contents becomes the bytes checked below.
        FilePayload file = (FilePayload) FileJsonAdapter.DEFAULT_INSTANCE.decode(
                new JsonReader(new StringReader("{\"filename\":\"log.txt\",\"extra\":[1],\"contents\":\"aGk=\"}")));
        assertEquals("log.txt", file.filename);
        assertEquals("hi", new String(file.contents, "UTF-8"));
        try {
            // An empty object lacks both required fields, and the error names both of them in
            // order.
            FileJsonAdapter.DEFAULT_INSTANCE.decode(new JsonReader(new StringReader("{}")));
            throw new AssertionError("decoded an empty entry");
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: filename contents", e.getMessage());
        }
    }

    @Test
    public void crashlyticsLoggerWaitsForTheReplyOrItsTimeout() {
        // The logger is held in a reference because the replying callback needs it before it is
        // constructed.
        AtomicReference<yb.BlockingAnalyticsEventLogger> logger = new AtomicReference<>();
        List<String> logged = new ArrayList<>();
        // This callback records origin and name, then calls onEvent with _ae from another thread;
        // that reply has to release the waiting logEvent.
        tb.a_2 replying = (origin, name, params) -> {
            logged.add(origin + ":" + name);
            new Thread(() -> logger.get().onEvent("_ae", null)).start();
        };
        logger.set(new yb.BlockingAnalyticsEventLogger(new k9.z1_2(replying), 5, TimeUnit.SECONDS));
        long start = System.nanoTime();
        logger.get().logEvent("crash", new Bundle());
        assertEquals(Collections.singletonList("clx:crash"), logged);
        // Returning well under the 5 s timeout shows that logEvent returned on the reply, not on
        // the timeout.
        assertTrue("returns on the reply", System.nanoTime() - start < TimeUnit.SECONDS.toNanos(4));

        // A callback that never replies makes logEvent wait out its 50 ms timeout; 400 ms bounds
        // that wait from above.
        tb.a_2 silent = (origin, name, params) -> { };
        start = System.nanoTime();
        new yb.BlockingAnalyticsEventLogger(new k9.z1_2(silent), 50, TimeUnit.MILLISECONDS).logEvent("crash", new Bundle());
        long waitedMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        assertTrue("waited " + waitedMs + " ms", waitedMs >= 50 && waitedMs < 400);
    }

    @Test
    public void firebaseSettingsAndMaterialOverlayRead() {
        Context context = RuntimeEnvironment.getApplication();
        String key = "firebase_data_collection_default_enabled";
        // With neither a prefs entry nor manifest meta-data, the default is on.
        assertTrue("neither prefs nor manifest: on", new yc.DataCollectionConfigStorage(context, "one", null).dataCollectionDefaultEnabled);
        Bundle metaData = new Bundle();
        metaData.putBoolean(key, false);
        // Putting false into the app's manifest meta-data through the shadowed package info turns
        // the default off.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        assertFalse("manifest meta-data", new yc.DataCollectionConfigStorage(context, "one", null).dataCollectionDefaultEnabled);
        // A true value in the device-protected prefs named for "one" wins over the manifest's
        // false.
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:one", 0)
                .edit().putBoolean(key, true).commit();
        assertTrue("prefs win", new yc.DataCollectionConfigStorage(context, "one", null).dataCollectionDefaultEnabled);

        // The dark Material theme enables the overlay with surface color 0xFF121212, and the light
        // theme disables it.
        ya.ElevationOverlay overlay = new ya.ElevationOverlay(new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents));
        assertTrue(overlay.enabled);
        assertEquals(0xFF121212, overlay.surfaceColor);
        assertFalse(new ya.ElevationOverlay(new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)).enabled);
    }

    @Test
    public void adCallbackKinds() throws Exception {
        List<Object> scripts = new ArrayList<>();
        ew arguments = new ew();
        // Records each name and argument object that reaches the host.
        vc0 host = (name, args) -> { scripts.add(name); scripts.add(args); };
        new y8.e_2("onAdLoaded", arguments, 2).g(host);
        assertEquals(java.util.Arrays.asList("onAdLoaded", arguments), scripts);

        // A queue with waiting in c and done as d, the state that the next two calls act on.
        zm1 queue = new zm1();
        ym1 waiting = new ym1();
        ym1 done = new ym1();
        queue.c.add(waiting);
        queue.d = done;
        new y8.e_2(queue, done).g(null);
        assertSame("the item goes back to the front and the queue starts it", done, queue.d);
        assertSame(waiting, queue.c.peekFirst());
        new y8.e_2(queue, done).i(new RuntimeException());
        assertNull(queue.d);

        List<Bundle> errors = new ArrayList<>();
        // A list records each Bundle delivered; the expected message is the error's own text.
        new y8.e_2((b10) errors::add, null, 0).b(new n8.a_2(3, "No fill"));
        assertEquals("No fill", errors.get(0).getString("message"));
    }
}
