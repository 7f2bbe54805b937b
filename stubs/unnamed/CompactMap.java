// Replaces a library map under another name: MultiPurposeAdapter's kind 11 makes one with no initial room; nothing else of it is used.
package unnamed;

public class CompactMap {
    public CompactMap(int capacity) {
    }
}
