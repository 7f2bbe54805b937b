/*
 * Shared dispatcher constructed with 0 whose release does nothing, so it can be released any
 * number of times without effect.
 */
package unnamed;

public final class NoOpDelegate extends DefaultDispatcher {
    public static final NoOpDelegate INSTANCE = new NoOpDelegate();

    @Override
    public final void release() {
    }

    public NoOpDelegate() {
        super(0);
    }
}
