/*
 * Checks groups of AppUtils helpers under Robolectric: argument and state checks, ASCII text and
 * formatting, X25519 key agreement against the JDK's own implementation, trace sections and small
 * Android helpers, elevation overlays, coroutine launch and state conversion, and the ad debug
 * flag. The private assertThrows matches the exact exception class and message. littleEndian turns
 * JDK key coordinates into the 32-byte form that AppUtils takes. The only state shared between
 * tests is the static AdDebugState flag, and its test sets it before use.
 */
package app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.XECPrivateKey;
import java.security.interfaces.XECPublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.crypto.KeyAgreement;

import app.ads.AdDebugState;
import app.support.ElevatedShapeDrawable;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * Runs the call and requires it to throw exactly the given class, not a subclass, with exactly
     * the given message, where null means no message. A call that returns normally fails with an
     * AssertionError, which is thrown outside the try so it isn't caught.
     */
    private static void assertThrows(Class<? extends Throwable> type, String message, Runnable call) {
        try {
            call.run();
        } catch (Throwable e) {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
            return;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void argumentAndStateChecks() {
        AppUtils.checkArgument(true);
        // A bare check throws with a null message, while a detail that isn't a String, such as 7,
        // becomes the message "7".
        assertThrows(IllegalArgumentException.class, null, () -> AppUtils.checkArgument(false));
        assertThrows(IllegalArgumentException.class, "7", () -> AppUtils.checkArgument(false, 7));
        assertEquals(0, AppUtils.checkNonNegative(0));
        assertThrows(IllegalArgumentException.class, "count", () -> AppUtils.checkNonNegative(-1, "count"));
        assertThrows(NullPointerException.class, "ref", () -> AppUtils.checkNotNull(null, "ref"));
        assertThrows(IllegalStateException.class, "state", () -> AppUtils.checkState(false, "state"));
    }

    @Test
    public void asciiAndTextHelpers() {
        assertTrue(AppUtils.equalsIgnoreAsciiCase("Hello-1", "hELLO-1"));
        // '[' and '{' differ only in the 0x20 bit that separates ASCII upper and lower case, but
        // they aren't letters and must not compare equal; é and É lie outside ASCII and aren't
        // folded either.
        assertFalse(AppUtils.equalsIgnoreAsciiCase("[", "{"));
        assertFalse(AppUtils.equalsIgnoreAsciiCase("\u00e9", "\u00c9"));
        String lower = "abc";
        // A string with nothing to change comes back as the same instance.
        assertSame(lower, AppUtils.toLowerAscii(lower));
        // Only A to Z are lowered; É passes through unchanged, and the upper-case helper likewise
        // leaves é alone.
        assertEquals("abc\u00c9", AppUtils.toLowerAscii("ABc\u00c9"));
        assertEquals("ABC\u00e9", AppUtils.toUpperAscii("aBc\u00e9"));
        // Quote, apostrophe and backslash get a backslash, newline becomes \n and byte 7 becomes
        // \a. Other non-printing bytes become three octal digits, so 200 becomes \310 (3·64 + 1·8
        // + 0) and 1 becomes \001, while a printable 'a' stays as it is.
        assertEquals("\\\"\\'\\\\\\n\\a\\310\\001a",
                AppUtils.escapeBytes(ByteString.copyFrom(new byte[]{'"', '\'', '\\', '\n', 7, (byte) 200, 1, 'a'})));
        assertEquals(".x,.x *", AppUtils.buildSelector("x"));
        assertEquals("07", AppUtils.twoDigits(7));
        assertEquals("12", AppUtils.twoDigits(12));
        // Alpha 0x80 is 128, and 128 / 255 ≈ 0.502; the red, green and blue bytes come out as 255,
        // 0 and 0.
        assertEquals("rgba(255,0,0,0.502)", AppUtils.toCssRgba(0x80FF0000));
        // The test expects a null key to match the null at index 1 of the keys and yield "b". A
        // key whose index, 2, lies past the end of the values array yields null.
        assertEquals("b", AppUtils.mapValue(null, new String[]{"a", null}, new String[]{"a", "b", "c"}));
        assertNull(AppUtils.mapValue("c", new String[]{"a", "b", "c"}, new String[]{"a", "b"}));
    }

    /**
     * BigInteger.toByteArray is big-endian and may be shorter than 32 bytes or carry an extra
     * leading sign byte. Reversing the low bytes into a zeroed 32-byte array gives the
     * little-endian X25519 form, and the i < 32 bound drops that sign byte.
     */
    private static byte[] littleEndian(BigInteger value) {
        byte[] big = value.toByteArray();
        byte[] little = new byte[32];
        for (int i = 0; i < 32 && i < big.length; i++) little[i] = big[big.length - 1 - i];
        return little;
    }

    @Test
    public void x25519AgreesWithTheJdkAndRefusesBadKeys() throws Exception {
        byte[] alice = AppUtils.generatePrivateKey();
        byte[] bob = AppUtils.generatePrivateKey();
        // Each side combines its own private key with the other side's public key, and the two
        // secrets must match.
        byte[] shared = AppUtils.computeSharedSecret(alice, AppUtils.publicFromPrivate(bob));
        assertArrayEquals("both parties get the same secret", shared, AppUtils.computeSharedSecret(bob, AppUtils.publicFromPrivate(alice)));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("X25519");
        KeyPair jdkPair = generator.generateKeyPair();
        KeyPair peer = generator.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("X25519");
        agreement.init(jdkPair.getPrivate());
        agreement.doPhase(peer.getPublic(), true);
        // A JDK key pair gives a cross-check: the JDK private scalar must yield the JDK public U
        // coordinate, and the shared secret must equal the JDK KeyAgreement result.
        byte[] scalar = ((XECPrivateKey) jdkPair.getPrivate()).getScalar().get();
        assertArrayEquals(littleEndian(((XECPublicKey) jdkPair.getPublic()).getU()), AppUtils.publicFromPrivate(scalar));
        assertArrayEquals(agreement.generateSecret(),
                AppUtils.computeSharedSecret(scalar, littleEndian(((XECPublicKey) peer.getPublic()).getU())));

        // Three inputs that AppUtils has to refuse with InvalidKeyException: this crafted 32-byte
        // public value, a 31-byte public key and a 16-byte private key.
        byte[] smallOrder = new byte[32];
        smallOrder[0] = 1;
        smallOrder[31] = (byte) 0x80;
        for (Callable<byte[]> bad : new Callable[]{
                () -> AppUtils.computeSharedSecret(alice, smallOrder),
                () -> AppUtils.computeSharedSecret(alice, new byte[31]),
                () -> AppUtils.publicFromPrivate(new byte[16])}) {
            try {
                bad.call();
                throw new AssertionError("a bad key was used");
            } catch (InvalidKeyException expected) {
            }
        }
    }

    @Test
    public void traceSectionsResourcesAndTasks() throws Exception {
        // ShadowTrace records open sections, so beginSection must push the name and endSection pop
        // it.
        AppUtils.beginSection("load");
        assertEquals("load", ShadowTrace.getCurrentSections().peek());
        AppUtils.endSection();
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());

        Context context = RuntimeEnvironment.getApplication();
        // The test app defines no google_app_id, so null is expected.
        assertNull("the app has no google_app_id", AppUtils.getGoogleAppId(context, null, null));
        // The test expects corner family 1 to give a cut corner and 5 a rounded one.
        assertTrue(AppUtils.createCornerStyle(1) instanceof CutCornerTreatment);
        assertTrue(AppUtils.createCornerStyle(5) instanceof RoundedCornerTreatment);

        Bundle plain = new Bundle();
        // A bundle without the google.messenger key passes through as the same instance; with that
        // key the result is null.
        assertSame(plain, AppUtils.INSTANCE_A.then(plain).getResult());
        Bundle messenger = new Bundle();
        messenger.putString("google.messenger", "x");
        assertNull(AppUtils.INSTANCE_A.then(messenger).getResult());

        View view = new View(context);
        // Setting a null owner leaves the view's registry owner tag empty.
        AppUtils.setViewTreeSavedStateRegistryOwner(view, null);
        assertTrue(view.getTag(com.renrorel.screenstream.screenmirror.R.id.view_tree_saved_state_registry_owner) == null);
    }

    @Test
    public void elevationFollowsTheViewAndItsParents() {
        // A dark Material theme turns the overlay on, so a raised surface changes color.
        Context dark = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents);
        ElevatedShapeDrawable surface = new ElevatedShapeDrawable(new ya.ElevationOverlay(dark));
        FrameLayout outer = new FrameLayout(dark);
        // The ancestor elevations are 2 and 6; the card itself gets 4 below.
        outer.setElevation(2);
        FrameLayout inner = new FrameLayout(dark);
        inner.setElevation(6);
        outer.addView(inner);
        View card = new View(dark);
        inner.addView(card);
        card.setBackground(surface);
        int flat = surface.getColor();

        AppUtils.setElevation(card, 4);
        assertEquals(4, surface.state.elevation, 0);
        // The expected 8 is the two ancestors' 2 + 6, without the card's own 4.
        AppUtils.setParentAbsoluteElevation(card, surface);
        assertEquals(8, surface.state.parentAbsoluteElevation, 0);
        assertTrue("the overlay lightens a raised surface", surface.getColor() != flat);

        Context light = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
        ElevatedShapeDrawable noOverlay = new ElevatedShapeDrawable(new ya.ElevationOverlay(light));
        // Under the light theme the overlay is off and the parent elevation stays 0.
        AppUtils.setParentAbsoluteElevation(card, noOverlay);
        assertEquals("no overlay, no parent elevation", 0, noOverlay.state.parentAbsoluteElevation, 0);
    }

    @Test
    public void launchStartsAsAskedAndStatesRoundTrip() {
        // The Unconfined dispatcher runs a started block on the calling thread, so ran can be
        // checked right after each launch.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        List<String> ran = new ArrayList<>();
        Function2 block = (receiver, continuation) -> {
            ran.add("ran");
            return Unit.INSTANCE;
        };
        // These arguments give an eager start: when launch returns, the block has run and the job
        // is complete.
        Job eager = AppUtils.launch(scope, null, 0, block, 3, null);
        assertEquals(1, ran.size());
        assertTrue(eager.isCompleted());

        // With these arguments the job is created but doesn't run until start() is called.
        Job lazy = AppUtils.launch(scope, EmptyCoroutineContext.INSTANCE, 2, block, 0, null);
        assertEquals("a lazy job waits", 1, ran.size());
        lazy.start();
        assertEquals(2, ran.size());

        Function2 failing = (receiver, continuation) -> {
            throw new IllegalStateException("boom");
        };
        // A block that throws leaves its job cancelled.
        Job undispatched = AppUtils.launch(scope, Dispatchers.getIO(), 4, failing, 0, null);
        assertTrue("the failure ends the job", undispatched.isCancelled());
        // This combination of arguments must throw NullPointerException with the message "enum
        // value is null".
        assertThrows(NullPointerException.class, "enum value is null", () -> AppUtils.launch(scope, EmptyCoroutineContext.INSTANCE, 0, block, 0, null));

        // A plain value stays as it is, and adding a cancellation handler wraps it in
        // CompletedWithCancellation. A failed Result becomes CompletedExceptionally.
        assertEquals("done", AppUtils.toState("done", null));
        assertTrue(AppUtils.toState("done", throwable -> Unit.INSTANCE) instanceof CompletedWithCancellation);
        Object failed = AppUtils.toState(ResultKt.createFailure(new IllegalStateException("x")), null);
        assertTrue(failed instanceof CompletedExceptionally);
        // recoverResult turns CompletedExceptionally back into a Result.Failure carrying the same
        // exception, and it returns a plain value unchanged.
        Object recovered = AppUtils.recoverResult(failed, null);
        assertEquals("x", ((Result.Failure) recovered).exception.getMessage());
        assertEquals("done", AppUtils.recoverResult("done", null));
    }

    @Test
    public void adDebugLoggingFollowsTheDeveloperSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // The static flag is reset first, so each assertion shows what updateAdDebugLogging set.
        AdDebugState.enabled = false;
        // The global developer-options setting drives the flag: 0 leaves it off and 1 turns it on.
        Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", 0);
        AppUtils.updateAdDebugLogging(context);
        assertFalse(AdDebugState.enabled);
        Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", 1);
        AppUtils.updateAdDebugLogging(context);
        assertTrue(AdDebugState.enabled);
    }
}
