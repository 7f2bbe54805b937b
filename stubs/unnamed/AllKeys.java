// Replaces androidx.datastore's MIGRATE_ALL_KEYS marker of SharedPreferencesMigration, inlined under another name: the empty set that stands for every key.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class AllKeys extends AbstractSet<String> {
    public static final AllKeys INSTANCE = new AllKeys();

    @Override
    public Iterator<String> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
