// Replaces a library's flushable target, inlined under another name: flushed under its holder's lock (TaskRunner's flush kind).
package unnamed;

public interface Flushable {
    void flush();
}
