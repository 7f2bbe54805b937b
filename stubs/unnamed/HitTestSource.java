// Replaces Compose's NodeCoordinator.HitTestSource, inlined under another name: which nodes a hit test looks for, and how it goes into a layout's children; the hit testing itself is the UI engine's, which is not here.
package unnamed;

public interface HitTestSource {
    int getFlags();

    boolean shouldIntercept(ModifierNode node);

    boolean canUse(ModifierNode node);

    boolean validate(ComposerEvents parentLayoutNode);

    boolean shouldSkip(EventData hitTestResult, ComposerEvents layoutNode);

    void hitTestChild(ComposerEvents layoutNode, long pointerPosition, EventData hitTestResult, int pointerType, boolean isInLayer);
}
