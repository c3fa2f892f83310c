// Stand-in for Google Mobile Ads, which no registry serves: MediaContent (a = its remote side, whose e is the ad's video,
// b = the VideoController). Stand-in ads have no video.
package t8;

import android.os.RemoteException;

public final class l2_2 {
    public final Remote a = new Remote();
    public final n8.o_2 b = new n8.o_2();

    public static final class Remote {
        public Object e() throws RemoteException {
            return null;
        }
    }
}
