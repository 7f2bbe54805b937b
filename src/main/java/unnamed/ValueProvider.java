/*
 * Single-method interface: provide takes a ResumableContinuation2 and returns an Object.
 */
package unnamed;

// provides value
public interface ValueProvider {
    Object provide(ResumableContinuation2 resumableContinuation2);
}
