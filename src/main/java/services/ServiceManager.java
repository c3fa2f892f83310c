package services;

import java.util.concurrent.Executor;

import defaults.DeviceInfo;

/**
 * The SDK's access to the VPN service with its config store, executor and device.
 */
public class ServiceManager {
    public final com.anchorfree.sdk.SdkConfigStore config;
    public final Executor executor;
    public final DeviceInfo deviceInfo;
    public final com.anchorfree.sdk.ServiceAccess service;

    /**
     * All four are stored as passed, unchecked, and fixed after construction.
     */
    public ServiceManager(com.anchorfree.sdk.SdkConfigStore config, Executor executor, DeviceInfo deviceInfo, com.anchorfree.sdk.ServiceAccess service) {
        this.config = config;
        this.executor = executor;
        this.deviceInfo = deviceInfo;
        this.service = service;
    }
}
