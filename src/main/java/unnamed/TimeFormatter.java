package unnamed;

/** How a set skip mark reads in its row: the time marked, and where the mark came from. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(StringResources strings, int timeMs, Integer markMs, String source) {
        String time = qb5.g(timeMs, 0L);
        return source == null ? time : time + " \u00b7 " + strings.text(source, source);
    }
}
