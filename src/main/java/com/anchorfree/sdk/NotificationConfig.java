/*
 * Carries the notification settings across a Parcel: writeToParcel writes the title, then the flag
 * as an int, and CREATOR rebuilds an object through the Parcel constructor, which reads both back
 * in the same order.
 */
package com.anchorfree.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the VPN's notification shows: its title, and whether it is shown at all.
 */
public class NotificationConfig implements Parcelable {
    public final String title;
    public final boolean disabled;

    public NotificationConfig(String title, boolean disabled) {
        this.title = title;
        this.disabled = disabled;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other makes the parcel be misread.
     */
    protected NotificationConfig(Parcel in) {
        title = in.readString();
        // Any nonzero int reads as true, so the 1 or 0 written below round-trips.
        disabled = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(disabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationConfig> CREATOR = new Creator<NotificationConfig>() {
        @Override
        public NotificationConfig createFromParcel(Parcel in) {
            return new NotificationConfig(in);
        }

        @Override
        public NotificationConfig[] newArray(int size) {
            return new NotificationConfig[size];
        }
    };
}
