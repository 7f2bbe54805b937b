// Replaces the ignored argument of SqlDataAdapter's kind-11 constructor, a merged library lambda's capture.
package unnamed;

public interface AdapterSource {
}
