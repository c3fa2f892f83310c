/*
 * Fetches advertising-ID info for a context and hands it to a callback, reporting either the
 * result or one of three caught failure types.
 */
package app.ads;

import android.content.Context;

import java.io.IOException;

public final class AdIdInfoTask implements Runnable {
    public final Context context;
    public final AdIdCallback callback;

    public AdIdInfoTask(Context context, AdIdCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            adid.AdIdClient.Info info = adid.AdIdClient.fetchInfo(this.context);
            callback.onResult(info);
        } catch (IOException | IllegalStateException | common.PlayServicesException ex) {
            callback.onError(ex);
            return;
        }
    }
}
