/*
 * Sets the shared profile flags once, when the class is first initialized.
 */
package unnamed;

public abstract class ProfileConstants {
    public static final int DEFAULT_FLAGS = 0;

    static {
        ProfileFlags.setFlags(0, 0, 0, 0, 5);
    }
}
