package services;

import java.util.concurrent.Executor;

import defaults.DeviceInfo;

/**
 * The SDK's access to the VPN service with its config store, executor and device.
 */
public class ServiceManager {
    public final com.anchorfree.sdk.i0_2 config;
    public final Executor executor;
    public final DeviceInfo deviceInfo;
    public final com.anchorfree.sdk.z_2 service;

    public ServiceManager(com.anchorfree.sdk.i0_2 config, Executor executor, DeviceInfo deviceInfo, com.anchorfree.sdk.z_2 service) {
        this.config = config;
        this.executor = executor;
        this.deviceInfo = deviceInfo;
        this.service = service;
    }
}
