// Replaces a renamed library interface: a step that applies its stored function and gives the result.
package unnamed;

public interface o70 {
    v46 apply();
}
