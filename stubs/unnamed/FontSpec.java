// Replaces Compose's FontFamily: the family that text is drawn in.
package unnamed;

public interface FontSpec {
}
