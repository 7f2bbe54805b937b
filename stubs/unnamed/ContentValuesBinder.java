// Replaces a renamed one-method interface of library code: binds a value into a row's ContentValues.
package unnamed;

import android.content.ContentValues;

public interface ContentValuesBinder {
    void bindValue(ContentValues contentValues, Object value);
}
