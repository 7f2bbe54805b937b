// Replaces Compose's InvalidationResult: what became of a request to recompose a scope.
package unnamed;

public enum EventResult {
    IGNORED
}
