// Replaces the danmaku library's data filter, inlined under another name: its id, and whether it filters an item out at a play time under a config.
package unnamed;

public abstract class Rule {
    public final int id;

    public Rule(int id) {
        this.id = id;
    }

    public abstract boolean matches(DanmakuItem entry, FrameTimer context, DanmakuConfig state);
}
