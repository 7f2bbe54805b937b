// Stand-in for datatransport's SQLiteEventStore: the transport's event database, with no backend to upload to.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.time.Clock;

public final class EventStore {
    public final Clock clock;
    public final SQLiteOpenHelper database;

    public EventStore(Clock clock, SQLiteOpenHelper database) {
        this.clock = clock;
        this.database = database;
    }

    /**
     * Asks once; SQLiteEventStore retries a locked database until a timeout.
     */
    public SQLiteDatabase getDatabase() {
        return database.getWritableDatabase();
    }

    public Object inTransaction(StoreQuery query) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = query.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
