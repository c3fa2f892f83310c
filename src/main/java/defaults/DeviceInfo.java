package defaults;

import android.content.Context;

import app.device.DeviceInfoProvider;

/**
 * The device as the SDK reports it: its id.
 */
public class DeviceInfo {
    public final String deviceId;

    public DeviceInfo(Context context) {
        // The id is read once, at construction.
        this.deviceId = new DeviceInfoProvider(context).deviceId();
    }
}
