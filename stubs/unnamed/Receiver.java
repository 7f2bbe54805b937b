// Replaces a renamed one-argument callback of a library: takes one value.
package unnamed;

public interface Receiver {
    void receive(Object value);
}
