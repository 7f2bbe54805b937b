/*
 * Regex for codec strings like dvhe.05.06: a listed prefix plus two numbers.
 */
package unnamed;

import kotlin.text.Regex;

public abstract class DolbyVisionPatterns {
    public static final Regex CODEC_PATTERN =
            new Regex("(dvhe|dvh1|dvav|dva1|dav1)\\.[0-9]+\\.[0-9]+");
}
