// Replaces Compose's FontWeight: a font's weight from 1 to 1000, with the named weights the callers use.
package unnamed;

public final class FontWeight {
    public static final FontWeight THIN = new FontWeight(100);
    public static final FontWeight EXTRA_LIGHT = new FontWeight(200);
    public static final FontWeight LIGHT = new FontWeight(300);
    public static final FontWeight NORMAL = new FontWeight(400);
    public static final FontWeight MEDIUM = new FontWeight(500);
    public static final FontWeight SEMI_BOLD = new FontWeight(600);
    public static final FontWeight BOLD = new FontWeight(700);
    public static final FontWeight EXTRA_BOLD = new FontWeight(800);
    public static final FontWeight BLACK = new FontWeight(900);

    public final int value;

    /**
     * No range check here; Compose's FontWeight throws for a weight outside 1 to 1000.
     */
    public FontWeight(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeight && ((FontWeight) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
