/*
 * Carries a pair of VPN state and client info across a Parcel, writing only the state as a
 * Serializable, the carrier id and the base URL. Reading rebuilds the ClientInfo through its
 * builder from that carrier id and a single URL, so no other ClientInfo field survives the trip.
 * Equality and hashing look only at the state and the carrier id.
 */
package app.sdk.support;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;

import java.util.Objects;

import app.transport.VpnState;

public class ClientInfoPairParcelable implements Parcelable {

    public static final Creator<ClientInfoPairParcelable> CREATOR = new Creator<ClientInfoPairParcelable>() {
        @Override
        public ClientInfoPairParcelable createFromParcel(Parcel in) {
            return new ClientInfoPairParcelable(in);
        }

        @Override
        public ClientInfoPairParcelable[] newArray(int size) {
            return new ClientInfoPairParcelable[size];
        }
    };

    public final Pair<VpnState, ClientInfo> x;

    public ClientInfoPairParcelable(Pair<VpnState, ClientInfo> x) {
        this.x = x;
    }

    public ClientInfoPairParcelable(Parcel in) {
        // Reads must follow the order used by writeToParcel: serialized state, then carrier id,
        // then base URL.
        VpnState category = (VpnState) in.readSerializable();
        ClientInfo.Builder builder = ClientInfo.newBuilder();
        // requireNonNull makes reading fail with NullPointerException if a null carrier id or base
        // URL was written.
        builder.carrierId = Objects.requireNonNull(in.readString());
        builder.urls.add(Objects.requireNonNull(in.readString()));
        this.x = Pair.create(category, builder.build());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ClientInfoPairParcelable that = (ClientInfoPairParcelable) o;
        // The base URL is not compared, so two pairs that differ only in URL are equal.
        return x.first.equals(that.x.first) && x.second.getCarrierId().equals(that.x.second.getCarrierId());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares.
        return Objects.hash(x.first, x.second.getCarrierId());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(x.first);
        dest.writeString(x.second.getCarrierId());
        dest.writeString(x.second.getBaseUrl());
    }
}
