/*
 * Renders one of four progress indicators as a composable body; variant picks the indicator, and
 * target is cast to the matching source type. Variants 0 and 1 pass a cache key and the source's
 * value to keyedIndicator. Variant 2 passes three fields to combinedIndicator, and any other value
 * uses valueIndicator.
 */
package unnamed;

import kotlin.Unit;

public final class ReadAction implements SuspendFunction2 {
    public final int variant;
    public final Target target;

    /**
     * Arguments come target first and variant second, the reverse of the field order.
     */
    public ReadAction(Target target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Target target = this.target;
        // The variant and target's runtime type must agree, or the cast in that branch throws
        // ClassCastException.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Each branch draws its indicator only when the composer says to execute;
                // otherwise it skips to the group end.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Variant 0 differs from variant 1 only in its cache key and the source type
                    // it expects.
                    ProgressIndicators.keyedIndicator(ComposeUtils.primaryCacheKey, ((SourceA) target).value, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    ProgressIndicators.keyedIndicator(ComposeUtils.secondaryCacheKey, ((SourceB) target).value, composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    SourceC sourceC = (SourceC) target;
                    ProgressIndicators.combinedIndicator(sourceC.first, sourceC.second, sourceC.third, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    ProgressIndicators.valueIndicator(((SourceD) target).value, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
