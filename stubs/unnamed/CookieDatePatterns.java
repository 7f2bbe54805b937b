// Replaces OkHttp's private cookie-date token patterns (okhttp3.Cookie): time, day of month, month name and year.
package unnamed;

import java.util.regex.Pattern;

public final class CookieDatePatterns {
    public static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");
    public static final Pattern DAY_OF_MONTH = Pattern.compile("(\\d{1,2})[^\\d]*");
    // Each name takes 4 characters after the 5 of "(?i)(", so a name's offset / 4 is its month number.
    public static final Pattern MONTH = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    public static final Pattern YEAR = Pattern.compile("(\\d{2,4})[^\\d]*");
}
