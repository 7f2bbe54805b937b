// Replaces an outside list of draw commands, inlined under another name.
package unnamed;

import java.util.ArrayList;

public final class CommandList extends ArrayList<Object> {
}
