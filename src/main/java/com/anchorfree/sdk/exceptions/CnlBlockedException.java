package com.anchorfree.sdk.exceptions;

import errors.VpnError;

/**
 * The carrier's network list blocks the VPN on this network.
 */
public class CnlBlockedException extends VpnError {
    public CnlBlockedException() {
        // The message is fixed; the exception carries no other detail.
        super("blocked by the carrier network list");
    }
}
