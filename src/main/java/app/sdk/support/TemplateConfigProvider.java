/*
 * Builds a VPN config by filling placeholders in the template text. The servers are written as
 * JSON, and the username, password and device id are inserted as they are. Each get call reads the
 * template again and substitutes afresh.
 */
package app.sdk.support;

import android.content.Context;

import com.google.gson.Gson;

import app.device.DeviceInfoProvider;
import app.sdk.config.ConfigProvider;
import config.Credentials;

/**
 * Fills the config template with the backend's servers and user and the device's id.
 */
public class TemplateConfigProvider implements ConfigProvider {
    private final ConfigTemplate template;
    private final DeviceInfoProvider deviceInfo;

    public TemplateConfigProvider(Context context, ConfigTemplate template, FireshieldConfigProvider fireshield, DeviceInfoProvider deviceInfo) {
        this.template = template;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String get(Credentials credentials) {
        Gson gson = new Gson();
        // String.replace swaps every occurrence of each placeholder. A null username, password or
        // device id throws NullPointerException. For example, "%USER%:%USER%" with user "u1"
        // becomes "u1:u1".
        return template.text()
                .replace("%SERVERS%", gson.toJson(credentials.servers))
                .replace("%USER%", credentials.username)
                .replace("%PASSWORD%", credentials.password)
                .replace("%DEVICE_ID%", deviceInfo.deviceId());
    }
}
