// Replaces Compose's TextAlign under another name.
package unnamed;

public final class ea6 {
    public final int value;

    public ea6(int value) {
        this.value = value;
    }
}
