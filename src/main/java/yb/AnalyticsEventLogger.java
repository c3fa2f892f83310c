/*
 * Sink that takes an event name and a bundle of extras.
 */
package yb;

import android.os.Bundle;

public interface AnalyticsEventLogger
{
    void logEvent(String name, Bundle extras);
}
