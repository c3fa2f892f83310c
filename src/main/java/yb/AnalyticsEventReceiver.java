/*
 * Callback that is handed an event name with its extras bundle.
 */
package yb;

import android.os.Bundle;

public interface AnalyticsEventReceiver
{
    void onEvent(String name, Bundle extras);
}
