// Stand-in for Google Mobile Ads, which no registry serves: the SDK's configuration, carried
// as a Parcelable with its data in a Bundle.
package app.ads;

import android.os.Bundle;

public class Config extends BundleParcel {
    public static final Creator<Config> CREATOR = creator(Config::new, Config[]::new);

    public Config(Bundle data) {
        super(data);
    }
}
