package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** A picker row's click (kind 1 the skip panel's titles): selects the row's index and folds the list. */
public final class IndexedLambda implements Task, m92 {
    public final int index;
    public final int kind;
    public final ChangeCallback onSelect;
    public final MutableState expanded;

    public IndexedLambda(int index, int kind, ChangeCallback onSelect, MutableState expanded) {
        this.index = index;
        this.kind = kind;
        this.onSelect = onSelect;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        onSelect.apply(index);
        expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object b() {
        return invoke();
    }
}
