// Stand-in for the danmaku library's timer start function in Kotlin's default-argument form: mask bit 1 puts the time at its default, 0.
package unnamed;

public final class TimerUpdates {
    public static void update(FrameTimer timer, long timeMs, int mask) {
        timer.time = (mask & 1) != 0 ? 0L : timeMs;
    }
}
