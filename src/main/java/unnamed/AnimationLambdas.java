/*
 * Two shared two-argument callbacks picked by kind. Kind 0 ignores its PackedSize arguments and
 * returns a fixed spring spec. Kind 1 reports whether a transition phase equals its target and
 * both are PostExit.
 */
package unnamed;

import java.util.Map;

public final class AnimationLambdas extends ArityLambda implements Callback2 {
    public static final AnimationLambdas floatSpec;
    public static final AnimationLambdas exitSpec;
    public final int kind;

    static {
        final int i = 0;
        floatSpec = new AnimationLambdas(2, i);
        final int i2 = 1;
        exitSpec = new AnimationLambdas(2, i2);
    }

    public AnimationLambdas(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the phase branch, so exitSpec and unknown kinds both land
        // there.
        switch (this.kind) {
            case 0:
                long j = ((PackedSize) obj).packed;
                long j2 = ((PackedSize) obj2).packed;
                Map map = ThresholdTable.VALUES;
                return AnimationSpecs.spring(0.0f, 400.0f, new PackedSize(4294967297L), 1);
            default:
                TransitionPhase phase = (TransitionPhase) obj;
                TransitionPhase target = (TransitionPhase) obj2;
                return Boolean.valueOf(phase == target && target == TransitionPhase.PostExit);
        }
    }
}
