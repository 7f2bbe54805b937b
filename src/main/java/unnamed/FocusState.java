/*
 * Process-wide focus flag kept in a static field: c writes it, and a throws the exception built by
 * aw0.o if it is read before any write.
 */
package unnamed;

public final class FocusState implements c52 {
    public final static FocusState INSTANCE = new FocusState();
    public static Boolean canFocus = null;

    @Override
    public boolean a() {
        Boolean bool = canFocus;
        if (bool == null) {
            throw aw0.o("canFocus is read before it is written");
        }
        return bool;
    }

    @Override
    public void c(boolean z) {
        canFocus = z;
    }
}
