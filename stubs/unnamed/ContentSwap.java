// Replaces Compose's ContentTransform, inlined under another name: how new content enters while the old content leaves.
package unnamed;

public final class ContentSwap {
    public final EnterAnim targetContentEnter;
    public final ExitAnim initialContentExit;

    public ContentSwap(EnterAnim targetContentEnter, ExitAnim initialContentExit) {
        this.targetContentEnter = targetContentEnter;
        this.initialContentExit = initialContentExit;
    }
}
