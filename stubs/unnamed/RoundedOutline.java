// Replaces Compose's Outline.Rounded, inlined under another name: an outline given by a rounded rectangle.
package unnamed;

public final class RoundedOutline extends Outline {
    public final RoundRect roundRect;

    public RoundedOutline(RoundRect roundRect) {
        this.roundRect = roundRect;
    }
}
