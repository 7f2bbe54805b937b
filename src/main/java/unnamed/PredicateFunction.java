/*
 * LoadCallback with two modes chosen by kind. Mode 0 takes a ResultCallback3 and, unless negate is
 * set, reports PropertyKeys.markerKey with Unit; it returns Unit either way. Any other mode takes
 * an Integer and returns true when it is zero or when negate is set.
 */
package unnamed;

import kotlin.Unit;

public final class PredicateFunction implements LoadCallback {
    public final int kind;
    public final boolean negate;

    public PredicateFunction(boolean negate, int i) {
        this.kind = i;
        this.negate = negate;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.kind;
        boolean negate = this.negate;
        switch (i) {
            case 0:
                ResultCallback3 callback = (ResultCallback3) p0;
                callback.getClass();
                Unit unit = Unit.INSTANCE;
                if (!negate) {
                    PropertyRef[] properties = PropertyKeyRefs.properties;
                    callback.onResult(PropertyKeys.markerKey, unit);
                }
                return unit;
            default:
                Integer num = (Integer) p0;
                return Boolean.valueOf(num.intValue() == 0 || negate);
        }
    }
}
