/*
 * Shifts value down by 0.3 times maxWrap, or by maxWrap minus |dimen| when |dimen| lies in (0.7
 * times maxWrap, maxWrap]; for example, maxWrap 10 and dimen 8 subtract 2, while dimen 5 subtracts
 * 3.
 */
package unnamed;

public final class SoftEdgeWrapper implements FloatWrapper {

    @Override
    public final float wrap(float value, float dimen, float maxWrap) {
        float abs = Math.abs((value + dimen) - value);
        float dimAtWrap = (0.3f * maxWrap) - (0.0f * abs);
        return value - ((abs <= maxWrap && maxWrap - dimAtWrap < abs) ? maxWrap - abs : dimAtWrap);
    }

}
