// Replaces kotlin.Pair under another name: a gradient stop (fraction, colour).
package unnamed;

public final class wa4 {
    public final Object first, second;

    public wa4(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
