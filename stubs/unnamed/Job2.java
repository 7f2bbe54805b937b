// Replaces a Compose observer host, inlined under another name: the list its observers are registered in.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Job2 {
    public final List registry = new ArrayList();

    public List registry() {
        return registry;
    }
}
