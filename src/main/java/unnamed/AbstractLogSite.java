/*
 * Gives a log site a fixed text form built from its class, method, line and, when present, file
 * details, while subclasses supply the values through the abstract accessors.
 */
package unnamed;

public abstract class AbstractLogSite implements SiteKey {
    public abstract String className();

    public abstract String methodName();

    public abstract int lineNumber();

    public abstract String fileName();

    /**
     * Returns null unless a subclass overrides it, so toString leaves the filePath part out by
     * default.
     */
    public String filePath() {
        return null;
    }

    public static final PlaceholderLogSite factory = new PlaceholderLogSite();

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogSite{ class=");
        sb.append(className());
        sb.append(", method=");
        sb.append(methodName());
        sb.append(", line=");
        sb.append(lineNumber());
        if (fileName() != null) {
            sb.append(", file=");
            sb.append(fileName());
        }
        if (filePath() != null) {
            sb.append(", filePath=");
            sb.append(filePath());
        }
        sb.append(" }");
        return sb.toString();
    }
}
