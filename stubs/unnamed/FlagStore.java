// Stand-in for Phenotype's flag store (Play services, not rebuilt): the storage its snapshots are written to, and its logger.
package unnamed;

import java.util.function.Supplier;
import java.util.logging.Logger;

public final class FlagStore {
    public final Supplier<SnapshotStorage> storage;
    private final Logger logger = Logger.getLogger("FlagStore");

    public FlagStore(Supplier<SnapshotStorage> storage) {
        this.storage = storage;
    }

    public Logger logger() {
        return logger;
    }
}
