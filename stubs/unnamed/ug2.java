// Replaces Compose's ComposeUiNode setters and a material icon under other names: the node setters, and an icon that draws nothing here.
package unnamed;

public final class ug2 {
    public static final sp0 S = new sp0(), T = new sp0(), U = new sp0(), V = new sp0();
    public static final ug2 j0 = new ug2();

    /** An icon: nothing is drawn here. */
    public void N(Object modifier, float size, long tint, ab2 composer, int changed) {
    }

    /** An expand arrow turned by rotation degrees: nothing is drawn here. */
    public void r(Object rotation, float size, long tint, ab2 composer, int changed, int defaults) {
    }
}
