// Replaces a renamed one-method interface of library code: reads a row's value from a cursor.
package unnamed;

import android.database.Cursor;

public interface ColumnReader {
    Object readColumn(Cursor cursor);
}
