// Replaces Compose's Density: pixels per dp and the font scale.
package unnamed;

public interface Scale {
    float getDensity();

    float getFontScale();

    default float toPixels(float dp) {
        return dp * getDensity();
    }
}
