// Replaces Compose's SpanStyle under another name: its colour.
package unnamed;

public final class pz5 {
    public final long color;

    public pz5(long color, long fontSize, g72 weight, Object style, Object synthesis, Object family, Object settings, long spacing, Object shift, Object geometric, Object locale, long background, Object decoration, Object shadow, int defaults) {
        this.color = color;
    }
}
