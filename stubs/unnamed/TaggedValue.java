// Replaces several small library values merged into one renamed class and told apart by kind: the kind and the values it was made with.
package unnamed;

public final class TaggedValue {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TaggedValue(int kind, Object first) {
        this(kind, first, null, false);
    }

    public TaggedValue(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
