// Replaces androidx.collection's ScatterSet, inlined under another name: values with one control byte a slot in the metadata words.
package unnamed;

public final class Group2 {
    public Object[] values = new Object[0];
    public long[] metadata = {0x8080808080808080L};
}
