// Replaces Kotlin's Ref.ObjectRef (a variable that a lambda captures and writes) under another name: one value, read and set in place.
package unnamed;

public final class ImageHolder {
    public Object value;
}
