// Replaces a library's last stage, inlined under another name: a Stage after which nothing follows.
package unnamed;

public final class FinalStage extends Stage {
    public FinalStage(int order) {
        super(order);
    }
}
