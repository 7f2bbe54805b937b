package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What a decoder's pixel format name tells of the video. */
public final class PixelFormats {
    // yuv420p10le and p010 carry 10 bits; a plain planar name such as yuv420p or nv12 carries 8.
    private static final Pattern DEEP = Pattern.compile("p0?(\\d{2})");
    private static final Pattern PLAIN = Pattern.compile("(yuv|gbr)\\w*p|nv12|nv21");

    private PixelFormats() {
    }

    /** The bits a color sample takes in the format, or null when the name doesn't tell. */
    public static Integer bitDepth(String format) {
        if (format == null || format.isBlank()) return null;
        Matcher deep = DEEP.matcher(format);
        if (deep.find()) return Integer.valueOf(deep.group(1));
        return PLAIN.matcher(format).matches() ? 8 : null;
    }
}
