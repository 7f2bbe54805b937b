/*
 * Storage contract for a cache index: reading and writing the header, index and entries, flagging
 * and removing me0 entries, checking emptiness, clearing, and setting a long limit.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.database.DatabaseIOException;

import java.io.IOException;
import java.util.HashMap;

public interface CacheIndexWriter {
    void writeHeader(HashMap content) throws IOException;

    void setFlag(me0 entry, boolean removed);

    void remove(me0 entry);

    boolean isEmpty() throws DatabaseIOException;

    void clear() throws DatabaseIOException;

    void readEntries(HashMap keys) throws IOException;

    void setLimit(long value);

    void writeIndex(HashMap keys, SparseArray removedKeys)
            throws IOException;
}
