package unnamed;

import java.util.List;

import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

/**
 * Reads a Content-Range header such as "bytes 100-119/120". A missing header, another form, a
 * number too large for a long, or a range that is empty or ends past the total gives null.
 */
public final class ContentRangeParser {
    public static ByteRange parse(String header) {
        if (header == null) {
            return null;
        }
        MatchResult match = VideoCacheResponseGuard.CONTENT_RANGE_PATTERN.matchEntire(StringsKt.trim((CharSequence) header));
        if (match == null) {
            return null;
        }
        List<String> groups = match.getGroupValues();
        Long start = StringsKt.toLongOrNull(groups.get(1));
        Long end = StringsKt.toLongOrNull(groups.get(2));
        Long total = StringsKt.toLongOrNull(groups.get(3));
        if (start == null || end == null || total == null || end < start || end >= total) {
            return null;
        }
        return new ByteRange(start, end, total);
    }
}
