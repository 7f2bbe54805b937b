/*
 * Database action over an EventStore whose database must be an EventDatabase, chosen by kind. Kind
 * 0 answers whether any event row exists for a transport context. Any other kind runs a
 * ContextQuery for that context and returns its Iterable. The constructor only stores its inputs
 * and perform does the work.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextExistenceCheck implements DatabaseAction {
    public final int kind;

    public final EventStore holder;

    public final TransportFactory contextKey;

    public ContextExistenceCheck(EventStore holder, TransportFactory contextKey, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.contextKey = contextKey;
    }

    @Override
    public final Object perform() {
        int kind = this.kind;
        TransportFactory context = this.contextKey;
        EventStore holder = this.holder;
        switch (kind) {
            case 0:
                EventDatabase db = (EventDatabase) holder.database;
                SQLiteDatabase database = db.getDatabase();
                // The context lookup and the event probe share one transaction. It is marked
                // successful only when both finish without throwing, and the finally block always
                // ends it.
                database.beginTransaction();
                Boolean result;
                try {
                    Long contextId = EventDatabase.findContextId(database, context);
                    // A context that has no id can have no events, so the probe query is skipped
                    // and false is returned.
                    if (contextId == null) {
                        result = Boolean.FALSE;
                    } else {
                        SQLiteDatabase readableDatabase = db.getDatabase();
                        String sql = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
                        String[] args = {contextId.toString()};
                        Cursor cursor = readableDatabase.rawQuery(sql, args);
                        try {
                            // With LIMIT 1, moveToNext is true exactly when at least one event row
                            // has this context_id. The cursor is closed even if moveToNext throws.
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            default:
                // Every kind other than 0 lands here, not only 1. This query runs without the
                // explicit transaction used for kind 0.
                EventDatabase db_1 = (EventDatabase) holder.database;
                return (Iterable) db_1.query(new ContextQuery(db_1, context, 24));
        }
    }
}
