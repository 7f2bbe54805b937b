/*
 * Cursor over long key and value pairs: call next to advance, then read currentKey and
 * currentValue.
 */
package unnamed;

public interface LongCursor {

    CursorFactory DEFAULT_INSTANCE = new CursorFactory(7);

    boolean next();

    long currentKey();

    long currentValue();
}
