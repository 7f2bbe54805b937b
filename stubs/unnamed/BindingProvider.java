// Replaces the Compose runtime's derived-state dependencies of a recompose scope.
package unnamed;

public interface BindingProvider {
}
