// Replaces Compose's Density, inlined under another name: pixels per dp.
package unnamed;

public interface DensityScope {
    float density();
}
