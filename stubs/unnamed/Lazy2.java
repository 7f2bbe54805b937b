// Replaces Compose's State, inlined under another name: reads the value it holds.
package unnamed;

public interface Lazy2 {
    Object get();
}
