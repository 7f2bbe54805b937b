// Replaces a library holder of two copied lists, inlined under another name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder {
    public List primary = new ArrayList();
    public List secondary = new ArrayList();
}
