// Replaces a renamed Compose value class that wraps one mode number.
package unnamed;

public final class ModeHolder {
    public final int mode;

    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
