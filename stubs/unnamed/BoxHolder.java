// Replaces Kotlin's ObjectRef, inlined under another name: one mutable value.
package unnamed;

public final class BoxHolder {
    public Object value;
}
