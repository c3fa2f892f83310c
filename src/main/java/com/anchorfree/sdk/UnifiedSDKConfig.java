package com.anchorfree.sdk;

/**
 * The SDK settings a client is set up with, saved beside its ClientInfo.
 */
public class UnifiedSDKConfig {
}
