// Replaces Compose's Composer.Empty under another name: the marker a slot holds before anything is remembered.
package unnamed;

public final class kq0 {
    public static final gi a = new gi();
}
