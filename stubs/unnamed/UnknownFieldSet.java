// Replaces protobuf-lite's UnknownFieldSetLite: fields a message kept without knowing them, by tag.
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet();

    public int count;
    public int[] tags = new int[8];
    public Object[] objects = new Object[8];
    public boolean frozen;

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    /**
     * Ignores frozen; protobuf-lite's storeField throws once the set is immutable.
     */
    public void addField(int tag, Object value) {
        if (count == tags.length) {
            tags = Arrays.copyOf(tags, count * 2);
            objects = Arrays.copyOf(objects, count * 2);
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
    }
}
