// Replaces Compose's IntrinsicMeasureScope, inlined under another name: the density and layout direction a measure runs with.
package unnamed;

public class MeasureScope {
    public final Density density;
    public final Object layoutDirection;

    public MeasureScope(Density density, Object layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    public Object getLayoutDirection() {
        return layoutDirection;
    }

    public interface Density {
        float value();
    }
}
