// Replaces the ids a Compose rectangle's four edges are recorded under, inlined under another name.
package unnamed;

public final class RectIds {
    public final int base;

    public RectIds(int base) {
        this.base = base;
    }

    public int leftId() {
        return base;
    }

    public int topId() {
        return base + 1;
    }

    public int rightId() {
        return base + 2;
    }

    public int bottomId() {
        return base + 3;
    }
}
