// Replaces a renamed load status enum.
package unnamed;

public enum Result3 {
    LOADING
}
