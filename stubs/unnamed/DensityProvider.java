// Replaces androidx.window's density helper: the display density of a context.
package unnamed;

public interface DensityProvider {
    float getDisplayDensity(android.content.Context context);
}
