/*
 * Parcelable snapshot of sent and received byte counts.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

public class TrafficStats implements Parcelable {

    public final long bytesRx;
    public final long bytesTx;

    /**
     * The arguments come as sent then received, the reverse of the order in which the fields are
     * declared and parceled.
     */
    public TrafficStats(long bytesTx, long bytesRx) {
        this.bytesRx = bytesRx;
        this.bytesTx = bytesTx;
    }

    /**
     * Reads received then sent, the same order writeToParcel uses; the two methods must change
     * together.
     */
    public TrafficStats(Parcel in) {
        bytesRx = in.readLong();
        bytesTx = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bytesRx);
        dest.writeLong(bytesTx);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrafficStats> CREATOR = new Creator<TrafficStats>() {
        @Override
        public TrafficStats createFromParcel(Parcel in) {
            return new TrafficStats(in);
        }

        @Override
        public TrafficStats[] newArray(int size) {
            return new TrafficStats[size];
        }
    };

    /**
     * Prints received bytes before sent bytes.
     */
    public String toString() {
        return "TrafficStats{bytesRx=" + bytesRx + ", bytesTx=" + bytesTx + '}';
    }
}
