// Replaces Firebase's ObjectEncoder: writes one value into an encoder context.
package unnamed;

import java.io.IOException;

public interface t44 {
    void a(Object value, Object context) throws IOException;
}
