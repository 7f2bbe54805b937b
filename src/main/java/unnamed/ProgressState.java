package unnamed;

/** Where playback is and how far it is buffered, in ms; kind tells the screen what changed. */
public final class ProgressState {
    public final int kind;
    public final long positionMs;
    public final long bufferedPositionMs;

    public ProgressState(int kind, long positionMs, long bufferedPositionMs) {
        this.kind = kind;
        this.positionMs = positionMs;
        this.bufferedPositionMs = bufferedPositionMs;
    }
}
