// Stand-in for the danmaku library's timer: the play position in ms, and whether it is paused.
package unnamed;

public final class FrameTimer {
    public long time;
    // Seconds since the last update pass.
    public float delta;
    public boolean paused = true;
}
