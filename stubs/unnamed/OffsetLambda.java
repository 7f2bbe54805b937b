// Replaces the offset lambdas of Compose's slideInHorizontally (kind 1) and slideOutHorizontally (kind 3), inlined under another name: a packed size in, a packed offset out whose x comes from the width and whose y is 0.
package unnamed;

public final class OffsetLambda implements ActionFunction2 {
    public final int kind;
    public final ActionFunction2 offsetX;

    public OffsetLambda(int kind, ActionFunction2 offsetX) {
        this.kind = kind;
        this.offsetX = offsetX;
    }

    @Override
    public Object invoke(Object size) {
        int width = (int) (((Long) size).longValue() >> 32);
        int x = ((Integer) offsetX.invoke(width)).intValue();
        return ((long) x) << 32;
    }
}
