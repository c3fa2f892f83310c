// Stand-in for an unidentified event-transport library that R8 merged into BundleSerializer: an encoder that writes
// a value to a stream.
package encoders;

import java.io.IOException;
import java.io.OutputStream;

public interface DataEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
