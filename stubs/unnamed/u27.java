// Replaces Compose's background and selectable modifiers, and the loading indicator, under other names: nothing is drawn here; a selectable node shows its selection and runs its click.
package unnamed;

public final class u27 {
    public static tt3 l(tt3 modifier, Object brush) {
        return modifier;
    }

    /** selectable: the node is selected as given and runs onClick when tapped. */
    public static tt3 S(tt3 modifier, boolean selected, qy3 source, boolean enabled, kb5 role, m92 onClick) {
        return modifier.d(new tt3() {
            @Override
            public void apply(android.view.View view) {
                view.setSelected(selected);
                re.n(qt3.s, source, null, enabled, role, onClick, 0).apply(view);
            }
        });
    }

    public static void d(LoadState state, tt3 modifier, float size, ab2 composer, int changed, int defaults) {
    }

    /** Compose's background with a colour and a shape, under this name too: nothing is drawn here. */
    public static tt3 m(tt3 modifier, long color, Object shape) {
        return modifier;
    }
}
