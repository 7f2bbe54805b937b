/*
 * Exposes a value and a Timeline returned by getClock.
 */
package unnamed;

public interface ValueHolder2 {
    Timeline getClock();

	Object getValue();
}
