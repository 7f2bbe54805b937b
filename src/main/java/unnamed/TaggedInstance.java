package unnamed;

/**
 * The companion objects of the app's data classes, merged into one class; kind says whose (14 is
 * DanmakuSettings').
 */
public final class TaggedInstance {
    public final int kind;

    public TaggedInstance(int kind) {
        this.kind = kind;
    }
}
