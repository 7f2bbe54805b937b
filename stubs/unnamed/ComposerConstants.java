// Replaces Compose's Composer.Empty: the marker a slot holds before anything is remembered.
package unnamed;

public final class ComposerConstants {
    public static final EmptyValue EMPTY = new EmptyValue();
    public static final EmptyValue Empty = EMPTY;
}
