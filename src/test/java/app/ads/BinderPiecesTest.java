/*
 * Robolectric tests for binder glue in the ads code: a proxy for a remote overlay, a rewarded-ad
 * stub that turns transaction codes into events, and two safe-parcel round trips. The overlay
 * calls go through a local Binder, which lets the test check each transaction code and reply in
 * order. The callback test feeds parcels straight into dispatchTransaction.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adclient.SizeInfo;

@RunWith(RobolectricTestRunner.class)
public class BinderPiecesTest {

    /** A remote overlay that records each call's code and answers the two that read a reply. */
    private static class RecordingOverlay extends Binder {
        final List<Integer> codes = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws if the proxy did not write this interface token first, so a
            // wrong descriptor fails the test instead of passing quietly.
            data.enforceInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
            codes.add(code);
            // Every reply starts with the no-exception header, ahead of any result.
            reply.writeNoException();
            // Code 11 is the isAdVisible call in the sequence below, and the int 1 is read back as
            // true.
            if (code == 11) reply.writeInt(1);
            // Code 6 is onSaveInstanceState: a presence flag of 1 and then a Bundle, which the
            // proxy copies into the caller's bundle, as the "kept" check shows.
            if (code == 6) {
                reply.writeInt(1);
                Bundle saved = new Bundle();
                saved.putString("state", "kept");
                saved.writeToParcel(reply, 0);
            }
            return true;
        }
    }

    @Test
    public void overlayProxySendsEachCallWithItsCode() {
        RecordingOverlay remote = new RecordingOverlay();
        AdOverlayProxy overlay = new AdOverlayProxy(remote);
        overlay.onCreate(new Bundle());
        overlay.onRestart();
        overlay.onStop();
        overlay.onPause();
        overlay.onStart();
        Bundle state = new Bundle();
        overlay.onSaveInstanceState(state);
        overlay.onDestroy();
        overlay.onResume();
        overlay.onUserLeaveHint();
        overlay.onBackPressed();
        assertTrue(overlay.isAdVisible());
        overlay.onActivityResult(1, 2, new Intent());
        overlay.setViewWrapper(null);
        overlay.onCloseRequested();
        // The fourteen calls map to codes 1 to 14 in call order, so a code shifted anywhere shows
        // up here.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14), remote.codes);
        assertEquals("kept", state.getString("state"));
    }

    @Test
    public void rewardedCallbackMapsCodesToEvents() {
        List<String> events = new ArrayList<>();
        RewardedAdController controller = new RewardedAdController() {
            @Override public void onAdOpened() { events.add("opened"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onRewardEarned(RewardItem reward) { events.add("reward:" + (reward == null)); }
            @Override public void onAdImpression() { events.add("impression"); }
            @Override public void onAdClicked() { events.add("clicked"); }
        };
        // Errors reach this callback together with the binding's target name, which gives strings
        // such as "slot error 3".
        controller.binding = new ListenerBinding((target, code) -> events.add(target + " error " + code), "slot");
        for (int code = 1; code <= 8; code++) {
            Parcel data = Parcel.obtain();
            // Code 3 carries a null binder, so the reward passed on is null and the event reads
            // "reward:true".
            if (code == 3) data.writeStrongBinder(null);
            // Code 4 carries the error code as a bare int.
            if (code == 4) data.writeInt(3);
            // Code 5 carries a presence flag of 1 and then a parcelled error, whose code 2 is the
            // one reported.
            if (code == 5) {
                data.writeInt(1);
                new client.AdErrorParcel(2, "network", "ads", null, null).writeToParcel(data, 0);
            }
            // Rewinds so dispatchTransaction reads what was just written; code 8 gets an empty
            // parcel.
            data.setDataPosition(0);
            Parcel reply = Parcel.obtain();
            boolean handled = controller.dispatchTransaction(code, data, reply, 0);
            // Codes 1 to 7 are handled; code 8 returns false and adds no event.
            assertEquals(code <= 7, handled);
        }
        assertEquals(Arrays.asList("opened", "closed", "reward:true", "slot error 3", "slot error 2", "impression", "clicked"), events);
    }

    @Test
    public void safeParcelsWriteAndReadTheirFields() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // Sets every field, then after a parcel round trip checks a sample of them, among them a
        // Bundle, a list, floats, longs and both boolean values.
        AdRequestParcel request = new AdRequestParcel(8, extras, null, new SizeInfo(new Bundle()), "unit-1", null, null, "req", "20.0", "1.0",
                null, null, 35, Collections.singletonList("games"), null, true, 1080, 1920, 2.5f, "device", 1234L, "token",
                Collections.singletonList("banner"), "slot", null, null, 99L, "label", 0.5f, false, 35, 34, true, "tag", "webview",
                true, 1, null, "gms", null, true, null, "consent", "placement", "session", true, Arrays.asList(1, 2), "https://c",
                null, 2, true, false, true, new ArrayList<>(Collections.singletonList("x")), "instance", null, "info", null);
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdRequestParcel copy = AdRequestParcel.CREATOR.createFromParcel(parcel);
        assertEquals("unit-1", copy.adUnitId);
        assertEquals("v", copy.extras.getString("k"));
        assertEquals(1920, copy.screenHeight);
        assertEquals(2.5f, copy.screenDensity, 0);
        assertEquals(1234L, copy.timestamp);
        assertEquals(Arrays.asList(1, 2), copy.formats);
        assertTrue(copy.personalized);
        assertFalse(copy.underAge);
        assertEquals("info", copy.responseInfo);
        assertTrue(copy.sizeInfo != null);

        Parcel pair = Parcel.obtain();
        // beginObjectHeader returns where the header sits; finishObjectHeader writes the object's
        // length there once the fields are written.
        int header = SafeParcelWriter.beginObjectHeader(pair);
        SafeParcelWriter.writeString(pair, 1, "a", false);
        // Field 7 is unknown to the pair's creator, which has to skip it and still read field 2
        // after it.
        SafeParcelWriter.writeString(pair, 7, "skipped", false);
        SafeParcelWriter.writeString(pair, 2, "b", false);
        SafeParcelWriter.finishObjectHeader(pair, header);
        pair.setDataPosition(0);
        StringPair read = (StringPair) new StringPairCreator().createFromParcel(pair);
        assertEquals("a", read.first);
        assertEquals("b", read.second);
    }
}
