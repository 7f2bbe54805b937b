// Replaces Compose's slot-table anchor of a recompose scope: whether its slot still exists.
package unnamed;

public interface Subscription {
    boolean isActive();
}
