// Replaces the danmaku engine's component that marks a hidden item entity, inlined under another name; the entity families name its class.
package unnamed;

public final class HiddenComponent extends ResettableBase {
}
