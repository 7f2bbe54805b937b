// Replaces a library change callback, inlined under another name: told when a value changes.
package unnamed;

public interface Notifier {
}
