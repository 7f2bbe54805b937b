// Replaces an outside callback that is resumed with a value on its handler, inlined under another name.
package unnamed;

public interface ResumeTarget {
    void resume(ResumeValue value);
}
