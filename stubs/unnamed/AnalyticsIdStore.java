// Stand-in for the analytics SDK's local store (not rebuilt), inlined under another name: its database and the services that own it.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class AnalyticsIdStore {
    public Object services;
    public SQLiteDatabase db;

    public SQLiteDatabase database() {
        return this.db;
    }

    /** The stored app instance id of appId; none is stored here. */
    public Object query(String appId) {
        return null;
    }
}
