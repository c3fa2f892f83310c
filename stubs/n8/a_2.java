// Stand-in for Google Mobile Ads, which no registry serves: AdError.
package n8;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error as the parcel that goes over the binder to the ad's failure callback. */
    public android.os.Bundle a() {
        android.os.Bundle parcel = new android.os.Bundle();
        parcel.putInt("code", code);
        parcel.putString("message", message);
        return parcel;
    }
}
