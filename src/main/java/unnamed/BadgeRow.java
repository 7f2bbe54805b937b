package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The flow row's content: one text chip for each InfoChip, in list order. */
public final class BadgeRow implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final List chips;

    public BadgeRow(int kind, List chips) {
        this.kind = kind;
        this.chips = chips;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        for (Object chip : chips) {
            ComposeUtils.drawTextChip(((InfoChip) chip).text, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
