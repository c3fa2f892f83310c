// Stand-in for androidx.browser's CustomTabsSession in the shape that the ads SDK's copy has: b its callback, c the
// browser's component, d its id.
package t;

import android.app.PendingIntent;
import android.content.ComponentName;

public class f_2 {
    public final Object b;
    public final ComponentName c;
    public final PendingIntent d;

    public f_2(Object callback, ComponentName component, PendingIntent id) {
        this.b = callback;
        this.c = component;
        this.d = id;
    }
}
