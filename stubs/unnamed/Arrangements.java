// Replaces Compose's Arrangement.Top under another name.
package unnamed;

public final class Arrangements {
    public static final VerticalArrangement TOP = new VerticalArrangement() {
    };
}
