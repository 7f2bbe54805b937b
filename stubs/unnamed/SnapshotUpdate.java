// Stand-in for Phenotype's flag-snapshot update (Play services, not rebuilt): the store, the file and the package whose flags are written.
package unnamed;

public final class SnapshotUpdate {
    public final Object store;
    public final Object uri;
    public final Object name;

    public SnapshotUpdate(Object store, Object uri, Object name) {
        this.store = store;
        this.uri = uri;
        this.name = name;
    }
}
