// Replaces a library's callback chain, inlined under another name: the callbacks run over a cursor, and the entry the last run ended on.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChainHolder {
    public final List callbacks = new ArrayList();
    public ChainEntry current;
}
