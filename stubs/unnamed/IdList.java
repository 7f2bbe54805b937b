// Replaces a Compose list of state ids, inlined under another name.
package unnamed;

import java.util.ArrayList;

public final class IdList extends ArrayList<RectIds> {
}
