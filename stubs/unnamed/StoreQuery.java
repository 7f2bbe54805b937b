// Replaces datatransport's event-store queries (renamed); kind 23 loads the contexts that have events waiting.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

public final class StoreQuery {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    /**
     * The kind is never read here: every instance runs this waiting-contexts query, whatever kind
     * it was built with.
     */
    public Object apply(SQLiteDatabase db) {
        List<TransportContext> contexts = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (cursor.moveToNext()) {
                String extras = cursor.getString(3);
                contexts.add(TransportContext.builder()
                        .setBackendName(cursor.getString(1))
                        .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                        .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT))
                        .build());
            }
        }
        return contexts;
    }
}
