// Stand-in for Firebase Analytics, which no registry serves: the measurement API that the app-side bridges serve.
package measure;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void beginExposure(String name);

    void endExposure(String name);

    void clearConditionalUserProperty(String origin, String name, Bundle bundle);

    List getConditionalUserProperties(String origin, String name);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setConditionalUserProperty(Bundle bundle);

    void logEvent(String origin, String name, Bundle bundle);

    long generateId();

    String getInstanceId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getCachedInstanceId();

    int getMaxProperties(String name);
}
