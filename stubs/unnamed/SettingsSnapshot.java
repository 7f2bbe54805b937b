// Replaces a library's settings snapshot, inlined under another name: the table of its values (PlayerTask's default kind, which nothing constructs).
package unnamed;

public final class SettingsSnapshot {
    public final ValueTable table;

    public SettingsSnapshot(ValueTable table) {
        this.table = table;
    }
}
