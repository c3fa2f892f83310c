// Stand-in for androidx.browser's CustomTabsServiceConnection in the shape that the ads SDK's copy has (its fields
// are private in the served library): a(name, client) is called once the browser's custom-tabs service connects.
package t;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

public abstract class e_2 implements ServiceConnection {
    public abstract void a(ComponentName name, c_2 client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        a(name, new c_2(ICustomTabsService.Stub.asInterface(service), name));
    }
}
