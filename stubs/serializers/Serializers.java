// Stand-in for an unidentified event-transport library that R8 merged into BundleSerializer: its report encoder,
// which writes a report's fields as "name=value" lines in UTF-8.
package serializers;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import encoders.DataEncoder;
import reports.Report;

public final class Serializers {
    public static final DataEncoder ENCODER = (value, out) -> {
        for (Map.Entry<String, String> field : ((Report) value).fields.entrySet()) {
            out.write((field.getKey() + "=" + field.getValue() + "\n").getBytes(StandardCharsets.UTF_8));
        }
    };
}
