// Replaces a library's shared sequence counter, inlined under another name.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counters {
    public static final AtomicInteger SEQUENCE = new AtomicInteger();
}
