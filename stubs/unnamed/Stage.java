// Replaces a library's ordered stage, inlined under another name: a stage and its order (ListQuery kind 3 compares them).
package unnamed;

public class Stage {
    public final int order;

    public Stage(int order) {
        this.order = order;
    }
}
