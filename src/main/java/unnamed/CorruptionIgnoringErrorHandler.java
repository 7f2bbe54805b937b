/*
 * Handles SQLite corruption reports by doing nothing, so the corrupt database is neither deleted
 * nor reset here.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

public final class CorruptionIgnoringErrorHandler implements DatabaseErrorHandler {
    @Override // android.database.DatabaseErrorHandler
    public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
    }
}
