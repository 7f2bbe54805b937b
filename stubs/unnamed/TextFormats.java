// Replaces a library's renamed message helper: appends the prefix and the index to the builder.
package unnamed;

public final class TextFormats {
    private TextFormats() {
    }

    public static String appendIndexMessage(int index, String prefix, StringBuilder builder) {
        return builder.append(prefix).append(index).toString();
    }
}
