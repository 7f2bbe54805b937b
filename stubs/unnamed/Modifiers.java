// Replaces Compose's Modifier companion under another name: the empty modifier.
package unnamed;

public final class Modifiers {
    public static final Modifier2 EMPTY = Arrangement.INSTANCE;
}
