/*
 * Defers a call to ControlPointExecutor.renderBlock as a two-argument function object. The
 * constructor captures the scope, state, owner and two int flag words. invoke takes the composer
 * from its first argument and passes both flag words through CertUtil.adjustFlags before
 * rendering.
 */
package unnamed;

import kotlin.Unit;

public final class BlockInvokeLambda extends LambdaBase implements SuspendFunction2 {
    public final int caseIndex;
    public final BlockScope scope;
    public final Task state;
    public final Modifier2 owner;
    public final int value;
    public final int mode;
    public BlockInvokeLambda(final BlockScope scope, final Task state, final Modifier2 owner, final int value, final int mode, final int caseIndex) {
        // Passes 2 to LambdaBase, the same count as the parameters invoke takes.
        super(2);
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.state = state;
        this.owner = owner;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Both branches run identical steps, so caseIndex never changes the outcome. Any value
        // other than 0 falls to the default branch.
        switch (caseIndex) {
            case 0: {
                final b82 composer = (b82) o;
                ((Number) o2).intValue();
                final int value = this.value;
                // Forces the lowest bit on before adjustment: a value of 4 becomes 5, and 5 stays
                // 5.
                final int n = value | 0b1;
                final int s = CertUtil.adjustFlags(n);
                final int s2 = CertUtil.adjustFlags(this.mode);
                ControlPointExecutor.renderBlock(scope, state, owner, composer, s, s2);
                return Unit.INSTANCE;
            }
            default: {
                final b82 composer2 = (b82) o;
                ((Number) o2).intValue();
                final int value2 = this.value;
                final int n2 = value2 | 0b1;
                final int s3 = CertUtil.adjustFlags(n2);
                final int s4 = CertUtil.adjustFlags(this.mode);
                ControlPointExecutor.renderBlock(scope, state, owner, composer2, s3, s4);
                return Unit.INSTANCE;
            }
        }
    }
}
