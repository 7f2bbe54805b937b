// Replaces the danmaku engine's style component of an item entity, inlined under another name; the data system attaches it to every item with a positive mode.
package unnamed;

public final class StyleComponent extends ResettableBase {
}
