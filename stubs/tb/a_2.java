// Stand-in for Firebase, which no registry serves: AnalyticsConnector (c logs an event under an origin).
package tb;

import android.os.Bundle;

public interface a_2 {
    void c(String origin, String name, Bundle params);
}
