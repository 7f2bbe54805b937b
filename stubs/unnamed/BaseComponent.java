// Replaces the danmaku engine's base data component of an item entity, inlined under another name; the entity families name its class.
package unnamed;

public abstract class BaseComponent extends ResettableBase {
}
