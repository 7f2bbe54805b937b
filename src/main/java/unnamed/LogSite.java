/*
 * Describes a logging call site by class, method and line, with optional file name and path, and
 * exposes a shared FACTORY.
 */
package unnamed;

public abstract class LogSite implements oq7 {
    public static final lq7 FACTORY = new lq7();

    public abstract String getClassName();

    public abstract String getMethodName();

    public abstract int getLineNumber();

    public abstract String getFileName();

    /**
     * Defaults to null, so toString leaves out filePath unless a subclass overrides this.
     */
    public String getFilePath() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogSite{ class=");
        sb.append(getClassName());
        sb.append(", method=");
        sb.append(getMethodName());
        sb.append(", line=");
        sb.append(getLineNumber());

        if (getFileName() != null) {
            sb.append(", file=");
            sb.append(getFileName());
        }

        if (getFilePath() != null) {
            sb.append(", filePath=");
            sb.append(getFilePath());
        }

        sb.append(" }");
        return sb.toString();
    }
}
