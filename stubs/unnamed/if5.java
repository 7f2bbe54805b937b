// Replaces a renamed byte-sink callback: copies length bytes from a source into the sink.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface if5 {
    void writeBytes(InputStream source, int length) throws IOException;
}
