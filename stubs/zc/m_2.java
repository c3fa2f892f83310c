// Stand-in for Firebase, which no registry serves: the broadcaster of messaging intents (b sends
// one to the app).
package zc;

import android.content.Context;
import android.content.Intent;

public class m_2 {
    private final Context context;

    public m_2(Context context) {
        this.context = context;
    }

    public void b(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
