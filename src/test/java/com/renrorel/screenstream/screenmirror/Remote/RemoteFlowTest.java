/*
 * Drives the TV remote screens end to end. The tests cover the saved-remote list, the setup chain
 * from brand choice to a saved remote, the key pad, the mirroring start screen, and back handling
 * with a full-screen ad. Screens are built with setup so they reach the resumed state. Each hop
 * takes the intent the previous screen started, checks its target class, and builds the next
 * screen from that same intent. Saved remotes are read back through RemoteSettings to check what
 * the screens stored. Setup turns ads off, clears the ad list and resets the static selected
 * brand, because these statics persist from one test to the next.
 */
package com.renrorel.screenstream.screenmirror.Remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renrorel.screenstream.screenmirror.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.promo.AdManager;
import remote.RemoteItem;
import remote.RemoteSettings;

@RunWith(RobolectricTestRunner.class)
public class RemoteFlowTest {

    @Before
    public void setUp() {
        AdManager.adsEnabled = 0;
        AdManager.adList.clear();
        Tv_Activity.selectedTvName = "TV";
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Asserts that the next started intent targets the expected class. It then builds that screen
     * from the same intent so the extras carry over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /**
     * The brand is stored in the address field, and the setup test reads it back from there after
     * saving.
     */
    private static RemoteItem remote(String id, String name, String brand) {
        RemoteItem item = new RemoteItem();
        item.id = id;
        item.name = name;
        item.address = brand;
        return item;
    }

    /**
     * Builds the row view for a position straight from the adapter, with no recycled view, and
     * reads its name label. This works whether or not the list has laid out its rows.
     */
    private static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void savedRemotesAreListedOpenedAndDeleted() {
        // With nothing saved yet, the list shows its no-data text, and the add button starts the
        // brand screen with type 1.
        List_Activity empty = open(List_Activity.class, null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_nodata).getVisibility());
        empty.findViewById(R.id.add_remote).performClick();
        Intent add = shadowOf(empty).getNextStartedActivity();
        assertEquals(Tv_Activity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("type", 0));

        // Two remotes are saved before reopening, and the list keeps their stored order. Position
        // 1 is therefore the second remote.
        new RemoteSettings().saveItems(RuntimeEnvironment.getApplication(),
                Arrays.asList(remote("1", "Bedroom", "Sony"), remote("2", "Kitchen", "LG")));
        List_Activity screen = open(List_Activity.class, null);
        ListView list = screen.findViewById(R.id.tv_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Kitchen", rowText(list, 1));

        // Clicking a row passes that row's name to the next screen as the tv_name extra.
        list.performItemClick(null, 1, 1);
        assertEquals("Kitchen", shadowOf(screen).getNextStartedActivity().getStringExtra("tv_name"));

        ListAdapter adapter = list.getAdapter();
        // The delete button in row 0 removes the first remote from both the adapter and storage,
        // which leaves only the second.
        adapter.getView(0, null, list).findViewById(R.id.delete).performClick();
        assertEquals(1, adapter.getCount());
        List<RemoteItem> stored = new RemoteSettings().loadItems(screen);
        assertEquals(Arrays.asList(remote("2", "Kitchen", "LG")), stored);
        assertEquals("gone after reopening", "Kitchen", rowText(open(List_Activity.class, null).findViewById(R.id.tv_list), 0));

        // The test reaches the reopened list and its no-data text through static fields of
        // List_Activity.
        ListView reopened = List_Activity.tvList;
        reopened.getAdapter().getView(0, null, reopened).findViewById(R.id.delete).performClick();
        assertEquals(View.VISIBLE, List_Activity.noDataText.getVisibility());
        // Deleting the last remote stores an empty list, not nothing. loadItems therefore gives an
        // empty list here, while in the setup test, before any save, it gives null.
        assertTrue(new RemoteSettings().loadItems(screen).isEmpty());
        List_Activity emptied = open(List_Activity.class, null);
        assertEquals("the stored empty list shows the no-data text", View.VISIBLE, emptied.findViewById(R.id.txt_nodata).getVisibility());
        assertEquals(View.GONE, emptied.findViewById(R.id.tv_list).getVisibility());
    }

    @Test
    public void newRemoteGoesThroughTheSetupChainAndIsSaved() {
        Tv_Activity tv = open(Tv_Activity.class, new Intent().putExtra("type", 1));
        ListView brands = tv.findViewById(R.id.list_tv);
        // The brand list shows one row per entry of the screen's arr array. The brand is found by
        // name rather than by a fixed position.
        assertEquals(tv.arr.length, brands.getAdapter().getCount());
        int sony = Arrays.asList(tv.arr).indexOf("Sony");
        assertEquals("Sony", rowText(brands, sony));
        brands.performItemClick(null, sony, sony);
        // Picking a brand records it in a static field, and the config text and the default remote
        // name both show it later.
        assertEquals("Sony", Tv_Activity.selectedTvName);

        Year_Activity year = next(tv, Year_Activity.class);
        // The year view opens a dialog list, and row 5 of that list is expected to be 2000.
        year.year_view.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.year_list)).performItemClick(null, 5, 5);
        assertEquals("2000", year.year_view.getText().toString());
        year.findViewById(R.id.img_submit).performClick();

        Mode_Activity mode = next(year, Mode_Activity.class);
        // Choosing manual mode shows the manual options and hides the automatic ones.
        mode.findViewById(R.id.manual_mode).performClick();
        assertEquals(View.VISIBLE, mode.manualOptions.getVisibility());
        assertEquals(View.GONE, mode.autoOptions.getVisibility());
        mode.findViewById(R.id.img_submit).performClick();

        Progress_Activity progress = next(mode, Progress_Activity.class);
        // The progress marks appear on timers. After two seconds the second mark shows but the
        // third does not. After two more seconds the fourth mark and the complete view show, and
        // the running view is gone.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, progress.remote_mark_2.getVisibility());
        assertEquals(View.GONE, progress.remote_mark_3.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, progress.remote_mark_4.getVisibility());
        assertEquals(View.VISIBLE, progress.complete.getVisibility());
        assertEquals(View.GONE, progress.running.getVisibility());
        progress.img_submit.performClick();

        Config_Activity config = next(progress, Config_Activity.class);
        assertEquals(View.GONE, config.card2.getVisibility());
        // The second card appears only after the clock advances three seconds, and its text
        // includes the chosen brand.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, config.card2.getVisibility());
        assertEquals("Codes Downloaded Successfully for Sony TV", config.codesText.getText().toString());
        config.findViewById(R.id.next).performClick();

        Test_Activity test = next(config, Test_Activity.class);
        test.findViewById(R.id.test_power).performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        // Answering yes closes the test dialog, and the flow moves on to the edit screen.
        asked.findViewById(R.id.yes).performClick();
        assertFalse(asked.isShowing());

        Edit_Activity edit = next(test, Edit_Activity.class);
        EditText name = edit.findViewById(R.id.edit_tv);
        assertEquals("Sony TV", name.getText().toString());
        // A name made only of spaces is rejected with a toast and saves nothing. loadItems still
        // gives null because nothing has been stored yet.
        name.setText("  ");
        edit.saveButton.performClick();
        assertEquals("Please enter a remote name", ShadowToast.getTextOfLatestToast());
        assertNull(new RemoteSettings().loadItems(edit));
        name.setText("Living Room");
        edit.saveButton.performClick();
        // A valid name saves exactly one remote with that name and the chosen brand. The pad
        // screen that opens next is titled with the name.
        List<RemoteItem> saved = new RemoteSettings().loadItems(edit);
        assertEquals(1, saved.size());
        assertEquals("Living Room", saved.get(0).name);
        assertEquals("Sony", saved.get(0).address);

        Remote_Main_Activity pad = next(edit, Remote_Main_Activity.class);
        assertEquals("Living Room", pad.textView.getText().toString());
    }

    @Test
    public void remotePadKeysNeedAnIrEmitter() {
        // This device has no IR emitter, so both a numpad key and a pad key answer with the same
        // toast. The toast is reset between presses so that the second check cannot pass on the
        // first toast.
        Remote_Main_Activity pad = open(Remote_Main_Activity.class, new Intent().putExtra("tv_name", "Bedroom"));
        pad.openNumpad.performClick();
        Dialog numpad = ShadowDialog.getLatestDialog();
        assertTrue(numpad.isShowing());
        numpad.findViewById(R.id.num_5).performClick();
        assertEquals("Your Device does not have IR Sensor", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        pad.findViewById(R.id.key_power).performClick();
        assertEquals("Your Device does not have IR Sensor", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brandPickedForMirroringLeadsToGuideAndCastSettings() {
        // Without a type extra the brand screen takes the mirroring path. Picking row 0 starts the
        // connect screen instead of the year step.
        Tv_Activity tv = open(Tv_Activity.class, null);
        ((ListView) tv.findViewById(R.id.list_tv)).performItemClick(null, 0, 0);
        Start_Connect_Activity start = next(tv, Start_Connect_Activity.class);
        start.findViewById(R.id.guide).performClick();
        assertEquals(Guide_Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.start).performClick();
        // Start opens the system cast settings by action, not by class.
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(start).getNextStartedActivity().getAction());
    }

    @Test
    public void backOnEachScreenRunsTheFullScreenAdThenCloses() {
        // Ads, the interstitial and the native fallback are switched on so that back has a
        // full-screen ad to run before closing.
        AdManager.adsEnabled = 1;
        AdManager.interstitialEnabled = 1;
        AdManager.nativeFallbackEnabled = 1;
        AdManager.nativeAdType = 0;
        AdManager.interstitialAdUnitIds[0] = "inter-unit";
        // List_Activity's back calls onBackPressed itself; the others go through BackClickListener.
        Class<?>[] screens = {List_Activity.class, Tv_Activity.class};
        for (Class<?> type : screens) {
            Activity screen = open(type.asSubclass(Activity.class), null);
            // The interstitial is loaded and the looper idled so the ad is ready before back is
            // pressed.
            AdManager.getInstance(screen).loadInterstitial(screen);
            shadowOf(Looper.getMainLooper()).idle();
            // The two screens use different ids for their back view, so either id is tried.
            View back = screen.findViewById(R.id.iv_back) != null ? screen.findViewById(R.id.iv_back) : screen.findViewById(R.id.img_back);
            back.performClick();
            // Back does not finish the screen at once. The finish happens only after the ad's
            // posted work runs on the looper.
            assertFalse(type.getSimpleName() + " waits for the ad", screen.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }
}
