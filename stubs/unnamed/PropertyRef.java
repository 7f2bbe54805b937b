// Replaces kotlin.reflect.KProperty under another name: a delegated property's reference.
package unnamed;

public interface PropertyRef {
}
