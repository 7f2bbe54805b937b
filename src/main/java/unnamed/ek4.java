package unnamed;

/** The seek bar's end of a drag: the screen seeks to where the drag ended, then the drag is cleared. */
public final class ek4 implements m92 {
    public final m92 onSeekFinished;
    public final uz3 dragPosition;
    public final int kind;

    public ek4(m92 onSeekFinished, uz3 dragPosition, int kind) {
        this.onSeekFinished = onSeekFinished;
        this.dragPosition = dragPosition;
        this.kind = kind;
    }

    @Override
    public Object b() {
        onSeekFinished.b();
        dragPosition.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
