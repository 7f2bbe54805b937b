/*
 * Consumer that interrupts the Thread it receives; any other argument fails the cast.
 */
package unnamed;

import java.util.function.Consumer;

public final class ThreadInterruptor implements Consumer {
    @Override
    public void accept(Object thread) {
        ((Thread)thread).interrupt();
    }
}
