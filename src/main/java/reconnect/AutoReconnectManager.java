package reconnect;

import android.content.Context;

/**
 * The SDK's automatic reconnection, with its settings (l_2).
 */
public class AutoReconnectManager {
    public final Context context;
    /**
     * Held as given; this class only keeps the context and settings together.
     */
    public final com.anchorfree.sdk.ReconnectSettings settings;

    public AutoReconnectManager(Context context, com.anchorfree.sdk.ReconnectSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
