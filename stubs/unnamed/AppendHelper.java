// Replaces a renamed StringBuilder helper: appends a label, a value and the next label.
package unnamed;

public final class AppendHelper {
    private AppendHelper() {}

    public static void appendLong(StringBuilder sb, String label, long value, String nextLabel) {
        sb.append(label).append(value).append(nextLabel);
    }
}
