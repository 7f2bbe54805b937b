package unnamed;

import kotlin.Unit;

/**
 * The FSR list's choice: index 0 turns FSR (mode 4) off, back to mode 1; any other index turns
 * FSR on and picks that level.
 */
public final class EfficiencyCallback implements LoadCallback {
    public final int mode;
    public final LoadCallback onModeChange;
    public final int level;
    public final LoadCallback onLevelChange;

    public EfficiencyCallback(int mode, LoadCallback onModeChange, int level, LoadCallback onLevelChange) {
        this.mode = mode;
        this.onModeChange = onModeChange;
        this.level = level;
        this.onLevelChange = onLevelChange;
    }

    @Override
    public Object invoke(Object index) {
        int chosen = (Integer) index;
        if (chosen == 0) {
            if (mode == 4) onModeChange.invoke(1);
            return Unit.INSTANCE;
        }
        if (level != chosen) onLevelChange.invoke(chosen);
        if (mode != 4) onModeChange.invoke(4);
        return Unit.INSTANCE;
    }
}
