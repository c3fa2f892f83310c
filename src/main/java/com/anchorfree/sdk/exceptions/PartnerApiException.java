package com.anchorfree.sdk.exceptions;

import errors.VpnError;

/**
 * The backend refused a request; the content is its result code (NOT_AUTHORIZED,
 * TRAFFIC_EXCEED, PARSE_EXCEPTION ...).
 */
public class PartnerApiException extends VpnError {
    public final String content;

    public PartnerApiException(String content) {
        // The result code is also the message, so getMessage and getContent return the same
        // string.
        super(content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
