package unnamed;

/**
 * The player screen's video: the playback speed it plays at. Other callers reach more of it (its
 * session, surface and danmaku); only the speed is held so far.
 */
public class VideoPlayer {
    public double speed = 1.0;

    public double getSpeed() {
        return speed;
    }

    public void applySpeed(double speed) {
        this.speed = speed;
    }
}
