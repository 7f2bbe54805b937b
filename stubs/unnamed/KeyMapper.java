// Replaces a Compose key-mapping layer, inlined under another name; only the type is used.
package unnamed;

public final class KeyMapper {
}
