package com.anchorfree.sdk.fireshield;

/**
 * The Fireshield firewall config that a bypass/ask list belongs to.
 */
public class FireshieldConfig {
}
