// Replaces a renamed Compose Painter size query.
package unnamed;

public interface SizeProvider {
    long getInfiniteSize();
}
