package unnamed;

/** An accessibility role by its number (4 is a radio button). */
public final class SemanticRole {
    public final int value;

    public SemanticRole(int value) {
        this.value = value;
    }
}
