// Stand-in for the danmaku library's data-update component: the config whose generation a seek advances.
package unnamed;

public final class DanmakuUpdater {
    public final DanmakuConfig config;

    public DanmakuUpdater(DanmakuConfig config) {
        this.config = config;
    }
}
