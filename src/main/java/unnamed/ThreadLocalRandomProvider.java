/*
 * Supplies a `Random` taken from a `ThreadLocalHolder`.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder(9);

    @Override
    public final Random getRandom() {
        Object random = this.randomHolder.get();
        // Fails fast with a `NullPointerException` if the holder yields null, before the cast.
        random.getClass();
        return (Random) random;
    }
}
