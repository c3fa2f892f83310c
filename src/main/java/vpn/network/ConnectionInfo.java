/*
 * Immutable description of a named endpoint (host, protocol, port) that can be passed between
 * Android components as a Parcel. Instances compare and hash by all four fields, so equal values
 * work as keys in hash collections.
 */
package vpn.network;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionInfo implements Parcelable
{
    public static final Creator<ConnectionInfo> CREATOR;
    public final String host;
    public final String name;
    public final int port;
    public final String protocol;

    public ConnectionInfo(final String name, final String host, final String protocol, final int port) {
        this.name = name;
        this.host = host;
        this.protocol = protocol;
        this.port = port;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, host, protocol, port.
     * Changing either order garbles every field.
     */
    public ConnectionInfo(final Parcel parcel) {
        this.name = parcel.readString();
        this.host = parcel.readString();
        this.protocol = parcel.readString();
        this.port = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ConnectionInfo.class != o.getClass()) {
            return false;
        }
        final ConnectionInfo connectionInfo = (ConnectionInfo)o;
        return this.port == connectionInfo.port && this.name.equals(connectionInfo.name) && this.host.equals(connectionInfo.host) && this.protocol.equals(connectionInfo.protocol);
    }

    public int hashCode() {
        // Standard 31-multiplier combination; with name, host and protocol hashes 1, 2 and 3 and
        // port 443 it gives ((1*31+2)*31+3)*31+443 = 32249.
        return ((this.name.hashCode() * 31 + this.host.hashCode()) * 31 + this.protocol.hashCode()) * 31 + this.port;
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.name);
        parcel.writeString(this.host);
        parcel.writeString(this.protocol);
        parcel.writeInt(this.port);
    }

    static {
        // Android looks up this static CREATOR to rebuild instances from a Parcel.
        CREATOR = (Creator)new ParcelCreator();
    }

    static final class ParcelCreator implements Creator {
        public Object createFromParcel(final Parcel parcel) {
            return new ConnectionInfo(parcel);
        }

        public Object[] newArray(final int n) {
            return new ConnectionInfo[n];
        }
    }
}
