// Replaces an outside settings type that ConfigEntry only holds, inlined under another name: no caller reaches its members.
package unnamed;

public interface ConfigSettings {
}
