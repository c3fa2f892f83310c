// Stand-in for Google Mobile Ads, which no registry serves: a native ad request's options, carried
// as a Parcelable with its data in a Bundle.
package app.ads;

import android.os.Bundle;

public class NativeOptions extends BundleParcel {
    public static final Creator<NativeOptions> CREATOR = creator(NativeOptions::new, NativeOptions[]::new);

    public NativeOptions(Bundle data) {
        super(data);
    }
}
