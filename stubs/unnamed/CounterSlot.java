// Replaces a library's packed holder count, inlined under another name: an int whose bits 27-30 tag the holder and whose low bits count its uses.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterSlot {
    public final AtomicInteger counter = new AtomicInteger();
}
