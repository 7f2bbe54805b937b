// Replaces renamed Kotlin string-template and hashCode helpers.
package unnamed;

public final class BuilderHelper {
    /** A builder holding prefix, value and suffix, for a template that goes on. */
    public static StringBuilder begin(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /** The prefix followed by the number, as "embedded-font-1". */
    public static String numberedName(int number, String prefix) {
        return prefix + number;
    }

    // The data-class toString steps: the four parts appended in the order given.
    public static void appendFields(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static void appendPairs(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    // The data-class hashCode steps: a field's hash folded into the running hash.
    public static int hashList(java.util.List list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }

    public static int hashDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}
