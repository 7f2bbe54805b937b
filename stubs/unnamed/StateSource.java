// Replaces Compose's State: a value that can be read.
package unnamed;

public interface StateSource {
    Object getValue();
}
