// Replaces the Compose lazy-layout hook that tells a placeable whether its layout runs in reverse.
package unnamed;

public interface ReversibleLayout {
    void setReversed(boolean reversed);
}
