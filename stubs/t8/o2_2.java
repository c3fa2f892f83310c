// Stand-in for Google Mobile Ads, which no registry serves: the loader's remote side (Q3 = loadAd).
package t8;

import android.os.RemoteException;

public final class o2_2 {
    private final p2_2 loader;

    public o2_2(p2_2 loader) {
        this.loader = loader;
    }

    public void Q3(a2_2 request) throws RemoteException {
        loader.a(request);
    }
}
