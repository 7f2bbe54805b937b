// Replaces a Compose draw-effect block, inlined under another name: applied in a density scope.
package unnamed;

public interface FeedbackEffectUtils {
    void apply(DensityScope scope);
}
