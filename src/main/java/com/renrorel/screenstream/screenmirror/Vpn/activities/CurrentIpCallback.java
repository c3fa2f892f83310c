/*
 * Adapts a session-info callback to a String callback: a success passes one field of the session
 * to the wrapped callback, and a failure is forwarded to it with the same error.
 */
package com.renrorel.screenstream.screenmirror.Vpn.activities;

import callbacks.ResultCallback;
import errors.VpnError;

/**
 * Gives the connected session's server address to the callback.
 */
public class CurrentIpCallback implements ResultCallback<com.anchorfree.sdk.VpnSessionInfo> {
    private final ResultCallback<String> callback;

    public CurrentIpCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void success(com.anchorfree.sdk.VpnSessionInfo session) {
        callback.success(session.a);
    }

    @Override
    public void failure(VpnError error) {
        callback.failure(error);
    }
}
