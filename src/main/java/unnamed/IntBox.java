package unnamed;

import java.io.Serializable;

/**
 * A mutable [Int] that is passed by reference.
 */
public final class IntBox implements Serializable {
    /**
     * Changed in place by any holder of the box; starts at zero.
     */
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
