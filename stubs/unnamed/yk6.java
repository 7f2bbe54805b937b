// Replaces a renamed library type: the condition under which an of2 manager runs an effect.
package unnamed;

public interface yk6 {
    boolean holds();
}
