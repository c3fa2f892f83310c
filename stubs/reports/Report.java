// Stand-in for an unidentified event-transport library that R8 merged into BundleSerializer: a report with its
// fields by name.
package reports;

import java.util.LinkedHashMap;
import java.util.Map;

public class Report {
    public final Map<String, String> fields = new LinkedHashMap<>();
}
