// Replaces Compose's OffsetMapping, inlined under another name: maps an offset of the text to the shown text.
package unnamed;

public interface Layout2 {
    int mapOffset(int offset);
}
