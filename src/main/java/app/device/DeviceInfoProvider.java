package app.device;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id, as the VPN config names the device.
 */
public class DeviceInfoProvider {
    private final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    public String deviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; an empty string is given instead, so callers never see null.
        return id == null ? "" : id;
    }
}
