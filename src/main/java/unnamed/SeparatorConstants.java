/*
 * Builds two separator strings once at class load: a repeated run, and two runs joined by a
 * newline.
 */
package unnamed;

public abstract class SeparatorConstants {
    public static final String horizontalSeparator;
    public static final String verticalSeparator;

    static {
        String line = StringParser.repeat(10, "H");
        horizontalSeparator = line;
        verticalSeparator = StringFormatter.concat(line, "\n", line);
    }
}
