package unnamed;

public abstract class DolbyVisionPatterns {
    /**
     * Matches codec strings such as dvhe.05.06: a Dolby Vision prefix, then two numeric fields.
     */
    public static final TimestampPattern CODEC_PATTERN =
            new TimestampPattern("(dvhe|dvh1|dvav|dva1|dav1)\\.[0-9]+\\.[0-9]+", 0);
}
