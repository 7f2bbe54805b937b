package unnamed;

/**
 * Work posted for later. Kind 2 is the mpv kernel's wait after a codec failed to open
 * (PlayerActionTask kind 9): mpv moves on to another decoder by itself, so the error is shown only
 * if playback has not got past the position it failed at.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final long positionMs;
    public final Object target;
    public final Object message;

    public DeferredAction(int kind, long positionMs, Object target, Object message) {
        this.kind = kind;
        this.positionMs = positionMs;
        this.target = target;
        this.message = message;
    }

    @Override
    public void run() {
        // Kind 0 is a Phenotype flag update (PhenotypeCallbackStub): Play services is not rebuilt
        // here, so no flag listener reads it.
        if (kind == 0) return;
        MpvPlayerCore core = (MpvPlayerCore) target;
        // A newer retry or seek check has taken the slot: this one is stale.
        if (core.seekRequest != this) return;
        core.seekRequest = null;
        if (core.disposed.get()) return;
        if (core.positionMs <= positionMs) {
            core.setError((String) message);
        }
    }
}
