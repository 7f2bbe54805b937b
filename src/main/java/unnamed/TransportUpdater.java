/*
 * Database operation that upserts a transport context's next_request_ms: apply updates the
 * transport_contexts row that matches the context's backend name and priority, and inserts a row
 * with all three columns when no row matched.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class TransportUpdater implements oc5 {
    public final long nextRequestMs;
    public final h20 transportContext;

    public TransportUpdater(long j, h20 transportContext) {
        this.nextRequestMs = j;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(this.nextRequestMs));
        String str = this.transportContext.a;
        lz4 priority = this.transportContext.c;
        // The priority is stored as the int returned by mz4.a, and the same value is used in the
        // where clause and in the inserted row, so the update and the insert target the same key.
        int priorityValue = mz4.a(priority);
        String[] strArr = {str, String.valueOf(priorityValue)};
        // Insert the row when no existing context was updated.
        if (sQLiteDatabase.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", strArr) < 1) {
            contentValues.put("backend_name", str);
            contentValues.put("priority", Integer.valueOf(mz4.a(priority)));
            sQLiteDatabase.insert("transport_contexts", null, contentValues);
            // Returns null on both paths; the database's return values are not passed back.
            return null;
        }
        return null;
    }
}
