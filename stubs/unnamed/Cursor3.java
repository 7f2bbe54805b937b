// Replaces Compose's SelectionAdjustment, inlined under another name; none of its members are read.
package unnamed;

public interface Cursor3 {
}
