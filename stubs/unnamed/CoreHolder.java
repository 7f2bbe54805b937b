// Replaces a merged library lambda's capture, inlined under another name: the analytics core it flushes (TaskRunner kind 27).
package unnamed;

public final class CoreHolder {
    public final Object core;

    public CoreHolder(Object core) {
        this.core = core;
    }
}
