package com.anchorfree.sdk.exceptions;

import errors.VpnError;

/**
 * No transport of the requested kind.
 */
public class InvalidTransportException extends VpnError {
    public InvalidTransportException() {
        // The message is fixed; the requested transport is not kept.
        super("unknown transport");
    }
}
