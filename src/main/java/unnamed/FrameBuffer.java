package unnamed;

/**
 * Places danmaku entries on the screen's lines at a play time; trim limits the lines in use.
 */
public interface FrameBuffer {
    void put(Entry entry, long startTime, Viewport viewport, Callback callback);

    void remove(Entry entry);

    void clear();

    boolean offer(Entry entry, long startTime, Viewport viewport, Callback callback);

    void trim(int firstVisibleIndex);
}
