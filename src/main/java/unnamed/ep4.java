package unnamed;

/** The item the controls show: its name (a) and its display title (k), which wins unless blank. */
public final class ep4 {
    public final String a;
    public final String k;

    public ep4(String a, String k) {
        this.a = a;
        this.k = k;
    }
}
