package app.transport;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrafficStatsTest {

    @Test
    public void parcelKeepsTxAndRxApart() {
        TrafficStats stats = new TrafficStats(100, 200);
        Parcel parcel = Parcel.obtain();
        stats.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TrafficStats copy = TrafficStats.CREATOR.createFromParcel(parcel);
        assertEquals(100, copy.bytesTx);
        assertEquals(200, copy.bytesRx);
    }
}
