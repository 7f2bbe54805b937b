// Replaces Compose's TextRange under its obfuscated name: the static its inlined start/end accessors read (the value is not used).
package unnamed;

public final class u86 {
    public static final int c = 0;
}
