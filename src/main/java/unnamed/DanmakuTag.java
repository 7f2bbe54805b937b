package unnamed;

/**
 * The tag a danmaku view carries: the engine that draws into it, torn down when the view goes.
 */
public final class DanmakuTag {
    public final DanmakuEngine engine;

    public DanmakuTag(DanmakuEngine engine) {
        this.engine = engine;
    }
}
