// Replaces the Compose runtime's tracked-instance set of a recompose scope.
package unnamed;

public interface BindingTarget {
}
