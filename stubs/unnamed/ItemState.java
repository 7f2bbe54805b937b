// Replaces the danmaku library's item state, inlined under another name: an item is laid out only once it is measured.
package unnamed;

public enum ItemState {
    Uninitialized,
    Measured
}
