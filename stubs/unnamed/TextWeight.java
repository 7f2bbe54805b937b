// Replaces the font weights a details card's texts use (Compose's FontWeight under another name).
package unnamed;

public final class TextWeight {
    public static final TextWeight LABEL = new TextWeight(FontWeight.MEDIUM);
    public static final TextWeight SECTION = new TextWeight(FontWeight.SEMI_BOLD);
    public static final TextWeight HEADLINE = new TextWeight(FontWeight.BOLD);

    public final FontWeight weight;

    public TextWeight(FontWeight weight) {
        this.weight = weight;
    }
}
