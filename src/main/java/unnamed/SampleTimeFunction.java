/*
 * Three-argument layout function that measures a child and reports either the child's size or
 * zero. The child is measured with the incoming constraints. The layout has the child's width and
 * height unless the scope's W is true and the predicate rejects the cache provider's current
 * value; in that case it is 0 by 0. Either way the placeable is still passed to G.
 */
package unnamed;

public final class SampleTimeFunction extends l33 implements da2 {
    public final o92 predicate;
    public final jj6 cacheProvider;

    public SampleTimeFunction(o92 predicate, jj6 cacheProvider) {
        super(3);
        this.predicate = predicate;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object e(Object scope, Object measurable, Object constraints) {
        ll3 layoutScope = (ll3) scope;
        te4 placeMeasurable = ((fl3) measurable).u(((ms0) constraints).a);
        long size = 0L;
        // size stays 0 only when W is true and the predicate returns false; for example, width 100
        // and height 50 pack to 0x0000006400000032.
        if (!layoutScope.W() || ((Boolean) this.predicate.a(this.cacheProvider.d.getValue())).booleanValue()) {
            // Width in the high 32 bits, height in the low 32 bits
            size = (long) placeMeasurable.s << 32 | placeMeasurable.M & 4294967295L;
        }
        // The placeable goes to G even when the reported width and height are both zero.
        return layoutScope.G(
                (int) (size >> 32), (int) (size & 4294967295L), fo1.s, new ol(placeMeasurable, 0)
        );
    }
}
