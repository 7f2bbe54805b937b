// Replaces a Compose block run with a scope, inlined under another name.
package unnamed;

public interface ScopeConsumer {
    Object withScope(Object scope);
}
