// Replaces the danmaku engine's component that marks a blocked item entity, inlined under another name; the entity families name its class.
package unnamed;

public final class BlockedComponent extends ResettableBase {
}
