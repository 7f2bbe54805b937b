package unnamed;

import kotlin.Unit;

/** The episode list's restart block for EmptyState (kind 27): composes it again. */
public final class UpdateBlock implements SuspendFunction2 {
    public final int changed;
    public final int kind;

    public UpdateBlock(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        EpisodeComposablesKt.EmptyState(changed | 1, (Composer) composer);
        return Unit.INSTANCE;
    }
}
