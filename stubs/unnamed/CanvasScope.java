// Stand-in for Compose's DrawScope (the UI engine's drawing): its packed size, centre and density; the draw calls reach no renderer here.
package unnamed;

public interface CanvasScope extends DensityScope {
    long getSize();

    default float toPx(float dp) {
        return dp * density();
    }

    default long center() {
        long size = getSize();
        return MathUtils2.packSize(Float.intBitsToFloat((int) (size >> 32)) / 2.0f, Float.intBitsToFloat((int) size) / 2.0f);
    }

    static void drawRect(CanvasScope scope, long color, long topLeft, long size, int mask) {
    }

    static void drawPath(CanvasScope scope, PathWrapper path, Object brush, float alpha, DrawStyle style, int mask) {
    }

    static void drawRoundedRect(CanvasScope scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
    }
}
