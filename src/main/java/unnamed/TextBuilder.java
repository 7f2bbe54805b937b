/*
 * Plain holder with four mutable fields, plus a static helper that builds labels of the form
 * prefix, middle, suffix, head.
 */
package unnamed;

public final class TextBuilder {
    public int kind;
    public long timestamp;
    public Object payload;
    public int size;

    public TextBuilder(BuilderArgs source) {
        // Only checks that `source` is non-null; none of its values are copied.
        source.getClass();
    }

    public static String formatLabel(int head, int middle, byte separator, String prefix, String suffix) {
        // The capacity is only a starting hint: it adds the digit counts to the `separator` value
        // and ignores the prefix and suffix lengths, so the builder may grow.
        int capacity = String.valueOf(middle).length() + separator + String.valueOf(head).length();
        // For head 12, middle 3, prefix "(" and suffix "/", the result is "(3/12".
        return new StringBuilder(capacity).append(prefix).append(middle).append(suffix).append(head).toString();
    }

    public TextBuilder() {
    }
}
