// Replaces a renamed serializer accessor: a packed long read for one field index.
package unnamed;

public interface FieldAccessor {
    long readLongField(Host host, int index);
}
