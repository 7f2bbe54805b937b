// Replaces R8-outlined StringBuilder steps of data classes' toString.
package unnamed;

public final class TypeIdentifier {
    public static void appendFields(StringBuilder sb, Object value, String label, Object next, String nextLabel) {
        sb.append(value);
        sb.append(label);
        sb.append(next);
        sb.append(nextLabel);
    }

    /** The error for a value that no encoder handles. */
    public static RuntimeException unexpectedValue(Object value) {
        return new IllegalArgumentException("No encoder for " + value.getClass().getName());
    }
}
