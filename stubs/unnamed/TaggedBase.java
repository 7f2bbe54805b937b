// Replaces a renamed library base class whose subclasses are told apart by an int kind.
package unnamed;

import java.util.Objects;

public abstract class TaggedBase {
    public final int kind;

    public TaggedBase(int kind) {
        this.kind = kind;
    }

    public static boolean safeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
