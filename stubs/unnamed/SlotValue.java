// Replaces a Compose slot key, inlined under another name.
package unnamed;

public interface SlotValue {
}
