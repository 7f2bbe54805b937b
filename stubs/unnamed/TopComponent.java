// Replaces the danmaku engine's component that marks an item entity shown at the top, inlined under another name.
package unnamed;

public final class TopComponent extends ResettableBase {
}
