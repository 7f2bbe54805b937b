package unnamed;

/**
 * Places danmaku entries on the screen's lines at a play time; trim limits the lines in use.
 */
public interface FrameBuffer {
    void put(DanmakuItem entry, long startTime, Displayer viewport, DanmakuConfig callback);

    void remove(DanmakuItem entry);

    void clear();

    boolean offer(DanmakuItem entry, long startTime, Displayer viewport, DanmakuConfig callback);

    void trim(int firstVisibleIndex);
}
