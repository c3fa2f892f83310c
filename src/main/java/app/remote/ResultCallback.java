/*
 * Binder stub that receives a reply bundle from the service and hands it straight to the wrapped
 * listener; the client argument is not kept.
 */
package app.remote;

import android.os.Bundle;

import ipc.IResultCallback;
import app.remote.UcrClient.ResponseListener;

public class ResultCallback extends IResultCallback.Stub {

    public final ResponseListener callback;

    public ResultCallback(UcrClient client, ResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Bundle buttons) {
        this.callback.onResult(buttons);
    }
}
