package unnamed;

import kotlin.Unit;

/** The semantics blocks of the player's round buttons: kind 17 marks the details card's close button as a button. */
public final class a64 implements SemanticsBlock {
    public final int kind;

    public a64(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsUtil.setRole((SemanticsConfig) receiver, 0);
        return Unit.INSTANCE;
    }
}
