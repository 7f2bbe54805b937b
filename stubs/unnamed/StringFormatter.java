// Replaces R8-outlined string concatenation and hashCode helpers.
package unnamed;

/**
 * Most helpers join their arguments in parameter order; format(int, int, ...) and buildPrefix
 * start with prefix instead. Each hash step adds the value's hash to the running hash and then
 * multiplies, so hash 1, multiplier 31 and a value hash of 5 give (1 + 5) * 31 = 186.
 */
public final class StringFormatter {
    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    public static String concat3(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concatThree(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concat4(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String concatFour(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String format(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String format(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    /** The two numbers go between the three texts: prefix, first, middle, second, suffix. */
    public static String format(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String appendInt(int value, String prefix, StringBuilder sb) {
        return sb.append(prefix).append(value).toString();
    }

    public static StringBuilder newBuilder(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder formatBuilder(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder startWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder formatWithLabels(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildPrefix(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder appendIntPair(int first, int second, String middle, String suffix, StringBuilder sb) {
        return sb.append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder appendInts(int first, int second, String middle, String suffix, StringBuilder sb) {
        return sb.append(first).append(middle).append(second).append(suffix);
    }

    public static String appendLong(long value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    public static String finishWithLong(long value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendTail(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    // A write listener's check, outlined: a null listener fails on its dereference, any other is unsupported.
    public static RuntimeException listenerFailure(java.util.Iterator iterator) {
        if (iterator.next() == null) {
            throw new NullPointerException();
        }
        return new UnsupportedOperationException();
    }

    public static int hashString(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
