// Replaces the danmaku engine's component that marks an item entity shown that scrolls, inlined under another name.
package unnamed;

public final class ScrollComponent extends ResettableBase {
}
