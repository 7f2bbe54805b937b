// Replaces a renamed zero-argument factory function of a library: makes one value on each call.
package unnamed;

public interface Factory {
    Object create();
}
