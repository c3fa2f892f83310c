package com.northghost.caketube;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SdkConfigStore;

import app.sdk.support.ConfigPrefsStorage;
import app.sdk.support.CredentialsRequest;
import app.transport.ProcessUtils;
import bolts.Task;

/**
 * The credentials source of the OpenVPN (caketube) transport; that transport makes its config
 * provider. c loads the VPN config for a request, as the Hydra source does.
 */
public abstract class CaketubeCredentialsSource extends HydraCredentialsSource {
    public CaketubeCredentialsSource(Context context, Bundle sdkConfig, ConfigPrefsStorage storage, ProcessUtils processUtils, SdkConfigStore config) {
        super(context, sdkConfig, storage, processUtils, config);
    }

    public static Task<String> c(CaketubeCredentialsSource source, CredentialsRequest request, Task task) {
        // Static: hands the source, the request and the task unchanged to HydraCredentialsSource.j
        // and returns its task.
        return HydraCredentialsSource.j(source, request, task);
    }
}
