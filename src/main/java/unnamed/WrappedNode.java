/*
 * Subclass of bh7 that adds nothing and passes the hh7 container straight to the superclass
 * constructor.
 */
package unnamed;

public final class WrappedNode extends bh7 {
    public WrappedNode(hh7 container) {
        super(container);
    }
}
