// Replaces Compose's reusable graphics layer scope, inlined under another name: the shape factory, its clip mode, its three inputs and the shape last made.
package unnamed;

public final class Spec {
    public Factory factory;
    public boolean mode;
    public Object first;
    public Object second;
    public Object third;
    public ResolvedShape current;

    public interface Factory {
        ResolvedShape create(Object first, Object second, Object third);
    }
}
