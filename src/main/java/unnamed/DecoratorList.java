/*
 * Exposes the decorators list for iteration and reports its size in toString; both read the
 * decorators field directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class DecoratorList implements Iterable {
    public static final Logger2 LOG;
    public static final String TAG;
    public ArrayList decorators;

    static {
        String rootName = Loggers.ROOT_NAME;
        LOG = Loggers.getLogger(DecoratorList.class.getName());
        TAG = DecoratorList.class.getName();
    }

    @Override
    public final Iterator iterator() {
        return this.decorators.iterator();
    }

    @Override
    public final String toString() {
        // Example with three decorators: "unnamed.DecoratorList[decorators=3]".
        return "" + DecoratorList.class.getName() + "[decorators=" + this.decorators.size() + "]";
    }
}
