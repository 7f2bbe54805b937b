package unnamed;

/** The state that holds the playback position (oi4) the seek bar reads. */
public final class rb4 extends BooleanState {
    public rb4(oi4 value) {
        super(value);
    }
}
