// Stand-in for androidx.browser's CustomTabsClient in the shape that the ads SDK's copy has: a the browser's
// custom-tabs service (y3 warms it up), b(callback) opens a session.
package t;

import android.content.ComponentName;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;

public class c_2 {
    public final Service a;
    private final ComponentName componentName;

    public c_2(ICustomTabsService service, ComponentName componentName) {
        this.a = new Service(service);
        this.componentName = componentName;
    }

    public f_2 b(Object unused) {
        a.a_2.a_3 callback = new a.a_2.a_3();
        try {
            return a.service.newSession(callback) ? new f_2(callback, componentName, null) : null;
        } catch (RemoteException e) {
            return null;
        }
    }

    public static class Service {
        final ICustomTabsService service;

        Service(ICustomTabsService service) {
            this.service = service;
        }

        public boolean y3(long flags) throws RemoteException {
            return service.warmup(flags);
        }
    }
}
