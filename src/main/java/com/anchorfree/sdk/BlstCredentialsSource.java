/*
 * Supplies the BLST credentials source, which reuses HydraCredentialsSource and swaps in its own
 * configuration provider. createConfigProvider pulls the shared ConfigManager and
 * DeviceInfoProvider from DependencyRegistry and combines them with the raw BLST config template
 * and a new FireshieldConfigProvider into a TemplateConfigProvider.
 */
package com.anchorfree.sdk;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.renrorel.screenstream.screenmirror.R;

import app.device.DeviceInfoProvider;
import di.DependencyRegistry;
import app.sdk.config.ConfigProvider;
import app.sdk.support.ConfigPrefsStorage;
import app.sdk.support.ConfigTemplate;
import app.sdk.support.FireshieldConfigProvider;
import app.sdk.support.TemplateConfigProvider;
import app.settings.ConfigManager;
import app.transport.ProcessUtils;

/**
 * Credentials source for BLST.
 */
@Keep
public class BlstCredentialsSource extends HydraCredentialsSource {

    @Override
    public ConfigProvider createConfigProvider(Context context) {
        // Both lookups pass null as the extra properties, and the variable named context2 holds
        // the DeviceInfoProvider, not a Context.
        ConfigManager configManager = DependencyRegistry.getInstance().get(ConfigManager.class, null);
        DeviceInfoProvider context2 = DependencyRegistry.getInstance().get(DeviceInfoProvider.class, null);
        return new TemplateConfigProvider(
                context,
                new ConfigTemplate(
                        configManager,
                        R.raw.unified_sdk_blst_config_template
                ),
                new FireshieldConfigProvider(),
                context2
        );
    }

    public BlstCredentialsSource(Context context, Bundle sdkConfig,
                                 ConfigPrefsStorage configPrefsStorage,
                                 ProcessUtils processUtils, SdkConfigStore authProvider) {
        // All constructor arguments go straight to HydraCredentialsSource unchanged.
        super(context, sdkConfig, configPrefsStorage, processUtils, authProvider);
    }

}
