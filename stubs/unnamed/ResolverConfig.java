// Replaces a library holder of a format resolver, inlined under another name.
package unnamed;

public final class ResolverConfig {
    public final Object target;

    public ResolverConfig(Object target) {
        this.target = target;
    }
}
