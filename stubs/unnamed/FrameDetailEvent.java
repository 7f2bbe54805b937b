// Replaces an outside frame event, inlined under another name: the frame detail it carries.
package unnamed;

public final class FrameDetailEvent {
    private final Detail frame;

    public FrameDetailEvent(Detail frame) {
        this.frame = frame;
    }

    public Detail getFrame() {
        return frame;
    }
}
