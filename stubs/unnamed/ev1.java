// Replaces a renamed library type: an effect that an of2 manager runs.
package unnamed;

public interface ev1 {
    void run();
}
