/*
 * Static init sets VALUE to 0 and builds a discarded IndexBuffer(0).
 */
package unnamed;

public abstract class Constants {
    public static final int VALUE;

    static {
        VALUE = 0;
        new IndexBuffer(0);
    }
}
