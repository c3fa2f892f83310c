/*
 * Sends the method "cancel_credentials" through ContentResolver.call, with no string argument and
 * an empty Bundle, to the provider at CredentialsContentProvider.uri for the source's context. The
 * call runs on whichever thread runs this Runnable.
 */
package app.transport;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import credentials.CredentialsSource;

public final class CancelCredentialsRunnable implements Runnable {
    public final CredentialsSource source;

    public CancelCredentialsRunnable(CredentialsSource source) {
        this.source = source;
    }

    @Override
    public final void run() {
        CredentialsSource source = this.source;
        source.context.getContentResolver().call(CredentialsContentProvider.uri(source.context), "cancel_credentials", (String) null, Bundle.EMPTY);
    }
}
