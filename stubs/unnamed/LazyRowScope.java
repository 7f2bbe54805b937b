// Replaces Compose's LazyListScope: here a lazy row composes all its items at once, in the composer that composes the row.
package unnamed;

public final class LazyRowScope {
    public final Composer composer;

    public LazyRowScope(Composer composer) {
        this.composer = composer;
    }
}
