// Replaces a renamed library function object (its kind picks the body); LongCursor keeps one shared instance.
package unnamed;

public final class CursorFactory {
    public final int kind;

    public CursorFactory(int kind) {
        this.kind = kind;
    }
}
