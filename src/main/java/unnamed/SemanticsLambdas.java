package unnamed;

import kotlin.Unit;

/** Semantics blocks by kind; kind 11 marks an option row as a selectable group; the UI engine, not here, runs them. */
public final class SemanticsLambdas implements Callback {
    public final int kind;

    public SemanticsLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object properties) {
        return Unit.INSTANCE;
    }
}
