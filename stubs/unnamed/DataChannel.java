// Replaces a renamed stream handle: the source that a consumer's data, errors and completion come from.
package unnamed;

public interface DataChannel {
}
