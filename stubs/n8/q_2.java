// Stand-in for Google Mobile Ads, which no registry serves: the Runnable that sends an AdLoader's request.
package n8;

import android.os.RemoteException;

public class q_2 implements Runnable {
    private final d_2 loader;
    private final t8.a2_2 request;

    public q_2(d_2 loader, t8.a2_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c.Q3(loader.a.a(loader.b, request));
        } catch (RemoteException ignored) {
        }
    }
}
