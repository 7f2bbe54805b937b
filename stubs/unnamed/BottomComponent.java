// Replaces the danmaku engine's component that marks an item entity shown at the bottom, inlined under another name.
package unnamed;

public final class BottomComponent extends ResettableBase {
}
