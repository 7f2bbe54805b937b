// Replaces an outside handler type that ConfigEntry only holds, inlined under another name: no caller reaches its members.
package unnamed;

public interface ConfigHandler {
}
