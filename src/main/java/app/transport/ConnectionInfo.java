/*
 * Parcelable value holding a domain and its list of IP strings, so it can be passed between
 * processes. Equality and the hash use both fields, and the order of the list matters. The Parcel
 * constructor must read fields in the same order writeToParcel writes them.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConnectionInfo implements Parcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return new ConnectionInfo(parcel);
        }

        public Object[] newArray(int i) {
            return new ConnectionInfo[i];
        }
    };
    public final String domain;
    /**
     * Created here and filled by copying the elements, so later changes to the caller's list do
     * not affect this object. The list stays mutable through the public field.
     */
    public final List<String> ips = new ArrayList();

    public int describeContents() {
        return 0;
    }

    public ConnectionInfo(String domain, List<String> list) {
        this.domain = domain;
        this.ips.addAll(list);
    }

    public String getFirstIp() {
        return this.ips.isEmpty() ? "" : this.ips.get(0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a plain ConnectionInfo.
        if (obj == null || ConnectionInfo.class != obj.getClass()) {
            return false;
        }
        ConnectionInfo that = (ConnectionInfo) obj;
        // The domain is dereferenced here and in hashCode, so a null domain throws in both.
        if (!this.domain.equals(that.domain)) {
            return false;
        }
        return this.ips.equals(that.ips);
    }

    public int hashCode() {
        return (this.domain.hashCode() * 31) + this.ips.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConnectionInfo{domain='");
        sb.append(this.domain);
        sb.append('\'');
        sb.append(", ips=");
        sb.append(this.ips);
        sb.append('}');
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.domain);
        parcel.writeStringList(this.ips);
    }

    public ConnectionInfo(Parcel parcel) {
        this.domain = parcel.readString();
        // Mirrors writeToParcel: the domain string first, then the string list.
        this.ips.addAll(parcel.createStringArrayList());
    }
}
