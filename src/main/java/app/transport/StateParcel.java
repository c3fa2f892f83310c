/*
 * Parcelable wrapper whose whole content is one Serializable VpnError. writeToParcel and the
 * Parcel constructor must stay symmetric, each handling exactly one serializable value.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import errors.VpnError;

import java.util.Objects;

/**
 * Carries a VpnError across a Parcel through Java serialization.
 */
public class StateParcel implements Parcelable {
    /**
     * Parcelable requires this static CREATOR field; Android uses it to rebuild StateParcel
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<StateParcel> CREATOR = new Parcelable.Creator<StateParcel>() {

        @Override // android.os.Parcelable.Creator
        public StateParcel createFromParcel(Parcel parcel) {
            return new StateParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public StateParcel[] newArray(int i) {
            return new StateParcel[i];
        }
    };
    public VpnError state;

    @Override
    public int describeContents() {
        return 0;
    }

    public StateParcel(VpnError vpnException) {
        this.state = vpnException;
    }

    public StateParcel(Parcel parcel) {
        this.state = (VpnError) parcel.readSerializable();
        // A null error read back, for example after wrapping null, makes unmarshalling fail with
        // NullPointerException.
        Objects.requireNonNull(this.state);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.state);
    }
}
