// Replaces Kotlin's require failure under another name: the message is made of three parts.
package unnamed;

public final class Unit3 {
    public static void fail(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
