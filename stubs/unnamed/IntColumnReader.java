// Replaces a renamed one-method interface of library code: reads an int column from a cursor.
package unnamed;

import android.database.Cursor;

public interface IntColumnReader {
    Object readInt(Cursor cursor, int column);
}
